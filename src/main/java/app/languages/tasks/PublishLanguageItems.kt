/*
 * Publishes every language in the source map, sorted by name, as LangItems.
 */
package app.languages.tasks

suspend fun publishLanguageItems(
    viewModel: LanguagesViewModel
) {
    viewModel.itemsState.value = viewModel.languageSource.languageMap.value.values.sortedBy { it.name }.map(::LangItem)
}
