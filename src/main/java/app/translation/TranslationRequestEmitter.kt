package app.translation

// Emits a request with the current output text and its language code.
internal suspend fun TranslationRequestEmitter(viewModel: TranslatorViewModel) {
    // With no output text yet, no request is emitted.
    viewModel.outputText.value?.let { viewModel.speakEvents.emit(TranslationRequest(it.text, it.lang.code)) }
}
