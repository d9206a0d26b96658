/*
 * Reads the stored source and target languages into the view model's two state holders, source
 * first.
 */
package app.languages.tasks

import app.language.RoomLanguageRepository

suspend fun loadStoredLanguages(
    viewModel: LanguagesViewModel
) {
    val sourceState = viewModel.sourceLanguageState
    // Each read casts to RoomLanguageRepository, so any other repository type throws
    // ClassCastException.
    sourceState.value = (viewModel.languageRepository as RoomLanguageRepository).getFromLanguage()
    val targetState = viewModel.targetLanguageState
    targetState.value = (viewModel.languageRepository as RoomLanguageRepository).getToLanguage()
}
