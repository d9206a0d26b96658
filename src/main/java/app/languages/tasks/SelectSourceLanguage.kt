/*
 * Saves the language, then sets the source state, so a save that throws leaves the state
 * unchanged.
 */
package app.languages.tasks

import app.language.Language

suspend fun selectSourceLanguage(
    viewModel: LanguagesViewModel,
    language: Language
) {
    viewModel.languageRepository.saveFromLanguage(language)
    viewModel.sourceLanguageState.value = language
}
