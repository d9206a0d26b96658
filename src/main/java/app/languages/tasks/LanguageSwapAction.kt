/*
 * Swaps the source and target languages: saves them reversed in the repository, then updates the
 * state flows and emits a SwapLanguages event.
 */
package app.languages.tasks

import app.languages.events.LanguagesEvent

class LanguageSwapAction(
    private val viewModel: LanguagesViewModel
) {

    suspend operator fun invoke() {
        // Both values are read before any write, so neither side is overwritten before it is used.
        val sourceLang = viewModel.sourceLanguageState.value
        val targetLang = viewModel.targetLanguageState.value
        viewModel.languageRepository.saveFromLanguage(targetLang)
        viewModel.languageRepository.saveToLanguage(sourceLang)
        viewModel.sourceLanguageState.value = targetLang
        viewModel.targetLanguageState.value = sourceLang
        viewModel.events.emit(LanguagesEvent.SwapLanguages())
    }
}
