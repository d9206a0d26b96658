package app.translation

// Emits the current output text with the given text appended after a blank line.
internal suspend fun TranscriptAppendCoroutine(viewModel: TranslatorViewModel, text: String) {
    // When there is no output text yet, nothing is shared.
    viewModel.outputText.value?.let { output ->
        viewModel.shareEvents.emit(ShareTextData(output.text + "\n\n" + text))
    }
}
