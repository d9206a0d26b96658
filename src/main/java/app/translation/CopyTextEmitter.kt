package app.translation

// Emits the current output text to be copied; with no output text nothing is copied.
internal suspend fun CopyTextEmitter(viewModel: TranslatorViewModel) {
    viewModel.outputText.value?.let { viewModel.copyEvents.emit(CopyTextData(it.text)) }
}
