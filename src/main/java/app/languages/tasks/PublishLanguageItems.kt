package app.languages.tasks

import app.language.LanguageSourceImpl

suspend fun publishLanguageItems(
    viewModel: LanguagesViewModel
) {
    // Full, unfiltered list; every item is a plain LangItem, none selected.
    viewModel.itemsState.value = (viewModel.languageSource as LanguageSourceImpl).languageMap.value.values.sortedBy { it.name }.map(::LangItem)
}
