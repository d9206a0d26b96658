package app.chat.coroutines

class ChatEmitFlowFirst {
    private val viewModel: ChatViewModel

    constructor(viewModel: ChatViewModel) {
        this.viewModel = viewModel
    }

    suspend operator fun invoke() {
        // Status is set before emitting, so a later ChatTranslateFlow translates from-to.
        viewModel.status = 1
        viewModel.copyEvents.emit(viewModel.languageCatalog.getFromLanguage())
    }
}
