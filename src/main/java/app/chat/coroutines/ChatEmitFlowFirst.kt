package app.chat.coroutines

class ChatEmitFlowFirst : suspend () -> Unit {
    private val viewModel: ChatViewModel

    constructor(viewModel: ChatViewModel) {
        this.viewModel = viewModel
    }

    override suspend operator fun invoke() {
        // Status is set before emitting, so a later ChatTranslateFlow translates from-to.
        viewModel.status = 1
        viewModel.copyEvents.emit(viewModel.languageCatalog.getFromLanguage())
    }
}
