package app.languages.tasks

suspend fun refreshTargetLanguage(
    viewModel: LanguagesViewModel
) {
    // Reads targetLanguageState at call time; later changes need another call.
    viewModel.buildItemList(viewModel.targetLanguageState.value)
}
