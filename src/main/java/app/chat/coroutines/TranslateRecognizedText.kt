/*
 * Translates recognised speech in the direction chosen by speakingMember and sends the result to
 * the repository as a chat message. RecognizeFromLanguage or RecognizeToLanguage must set
 * speakingMember first; any other value throws.
 */
package app.chat.coroutines

import chat.ChatMessage
import app.translation.Translation

class TranslateRecognizedText : suspend () -> Unit {
    private val viewModel: ChatViewModel
    private val text: String

    constructor(viewModel: ChatViewModel, text: String) {
        this.viewModel = viewModel
        this.text = text
    }

    override suspend operator fun invoke() {
        val result: Translation
        // status 1 translates from the first language to the second, status 2 the other way round
        when (viewModel.speakingMember) {
            1 -> result = viewModel.translationEngine.translate(text, viewModel.languageCatalog.getFromLanguage(), viewModel.languageCatalog.getToLanguage(), false)
            2 -> result = viewModel.translationEngine.translate(text, viewModel.languageCatalog.getToLanguage(), viewModel.languageCatalog.getFromLanguage(), false)
            else -> throw NoWhenBranchMatchedException()
        }
        // ChatMessage gets 0 as its first argument and the same speakingMember value that chose
        // the direction.
        viewModel.repository.send(ChatMessage(0, result, viewModel.speakingMember))
    }
}
