/*
 * Saves the language, then sets the target state, so a save that throws leaves the state
 * unchanged.
 */
package app.languages.tasks

import app.language.Language

suspend fun selectTargetLanguage(
    viewModel: LanguagesViewModel,
    language: Language
) {
    viewModel.languageRepository.saveToLanguage(language)
    viewModel.targetLanguageState.value = language
}
