/*
 * Builds the view model's item list around the current source-language value.
 */
package app.languages.tasks

suspend fun buildSourceSideList(
    viewModel: LanguagesViewModel
) {
    viewModel.buildItemList(viewModel.sourceLanguageState.value)
}
