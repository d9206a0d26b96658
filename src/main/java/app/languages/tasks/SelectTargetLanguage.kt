package app.languages.tasks

import app.language.Language
import app.language.RoomLanguageRepository

suspend fun selectTargetLanguage(
    viewModel: LanguagesViewModel,
    language: Language
) {
    (viewModel.languageRepository as RoomLanguageRepository).saveToLanguage(language)
    // State changes only after saveToLanguage returns; a throw leaves it unchanged.
    viewModel.targetLanguageState.value = language
}
