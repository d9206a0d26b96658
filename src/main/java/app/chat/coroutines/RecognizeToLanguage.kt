package app.chat.coroutines

class RecognizeToLanguage : suspend () -> Unit {
    private val viewModel: ChatViewModel

    constructor(viewModel: ChatViewModel) {
        this.viewModel = viewModel
    }

    override suspend operator fun invoke() {
        // Status is set before emitting, so a later TranslateRecognizedText translates to-from.
        viewModel.speakingMember = 2
        viewModel.recognizeEvents.emit(viewModel.languageCatalog.getToLanguage())
    }
}
