/*
 * Loads items matching the query, passing the current target-language value.
 */
package app.languages.tasks

suspend fun searchTargetSide(
    query: String,
    viewModel: LanguagesViewModel
) {
    viewModel.loadItems(query, viewModel.targetLanguageState.value)
}
