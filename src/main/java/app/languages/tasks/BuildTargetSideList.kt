/*
 * Builds the view model's item list around the current target-language value.
 */
package app.languages.tasks

suspend fun buildTargetSideList(
    viewModel: LanguagesViewModel
) {
    viewModel.buildItemList(viewModel.targetLanguageState.value)
}
