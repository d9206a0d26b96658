package app.chat.coroutines

class RecognizeFromLanguage : suspend () -> Unit {
    private val viewModel: ChatViewModel

    constructor(viewModel: ChatViewModel) {
        this.viewModel = viewModel
    }

    override suspend operator fun invoke() {
        // Status is set before emitting, so a later TranslateRecognizedText translates from-to.
        viewModel.speakingMember = 1
        viewModel.recognizeEvents.emit(viewModel.languageCatalog.getFromLanguage())
    }
}
