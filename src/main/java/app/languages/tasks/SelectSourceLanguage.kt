package app.languages.tasks

import app.language.Language
import app.language.RoomLanguageRepository

suspend fun selectSourceLanguage(
    viewModel: LanguagesViewModel,
    language: Language
) {
    (viewModel.languageRepository as RoomLanguageRepository).saveFromLanguage(language)
    // State changes only after saveFromLanguage returns; a throw leaves it unchanged.
    viewModel.sourceLanguageState.value = language
}
