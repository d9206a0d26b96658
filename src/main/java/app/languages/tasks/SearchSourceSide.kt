/*
 * Loads items matching the query, passing the current source-language value.
 */
package app.languages.tasks

suspend fun searchSourceSide(
    query: String,
    viewModel: LanguagesViewModel
) {
    viewModel.loadItems(query, viewModel.sourceLanguageState.value)
}
