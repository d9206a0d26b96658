package app.chat.coroutines

class ChatEmitFlowSecond : suspend () -> Unit {
    private val viewModel: ChatViewModel

    constructor(viewModel: ChatViewModel) {
        this.viewModel = viewModel
    }

    override suspend operator fun invoke() {
        // Status is set before emitting, so a later ChatTranslateFlow translates to-from.
        viewModel.status = 2
        viewModel.copyEvents.emit(viewModel.languageCatalog.getToLanguage())
    }
}
