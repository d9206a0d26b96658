package app.translation

import app.language.RoomLanguageRepository
import app.translation.TranslationEngine

// Translates the text between the stored languages and publishes both sides of the result.
internal suspend fun TranslateUseCaseCoroutine(viewModel: TranslatorViewModel, text: String) {
    viewModel.isLoading.value = true
    // Both casts throw ClassCastException unless the repository is a RoomLanguageRepository.
    val fromLang = (viewModel.repository as RoomLanguageRepository).getFromLanguage()
    val toLang = (viewModel.repository as RoomLanguageRepository).getToLanguage()
    val result = viewModel.translationEngine
        .translate(text, fromLang, toLang, realSource = true)
    // Input is replaced by the result's input, not kept as passed.
    viewModel.inputText.value = result.from
    viewModel.outputText.value = result.to
}
