package app.chat.coroutines

class ChatEmitFlowSecond {
    private val viewModel: ChatViewModel

    constructor(viewModel: ChatViewModel) {
        this.viewModel = viewModel
    }

    suspend operator fun invoke() {
        // Status is set before emitting, so a later ChatTranslateFlow translates to-from.
        viewModel.status = 2
        viewModel.copyEvents.emit(viewModel.languageCatalog.getToLanguage())
    }
}
