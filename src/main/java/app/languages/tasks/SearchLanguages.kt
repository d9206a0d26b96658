/*
 * Replaces the item list with search matches, marking the target language as SelectedItem; an
 * empty query restores the full sorted list.
 */
package app.languages.tasks

import app.coroutines.launchInViewModelScope
import app.language.Language
import app.language.LanguageSourceImpl

suspend fun searchLanguages(
    query: String,
    viewModel: LanguagesViewModel
) {
    if (query.length == 0) {
        // Launched, not awaited, so the full list may appear after this returns.
        viewModel.launchInViewModelScope { publishLanguageItems(viewModel) }
        return
    }
    // A null target language makes this cast throw.
    val targetLanguage = viewModel.targetLanguageState.value as Language
    viewModel.itemsState.value = (viewModel.languageSource as LanguageSourceImpl).findLanguages(query).map { language ->
        if (language == targetLanguage) SelectedItem(language) else LangItem(language)
    }
}
