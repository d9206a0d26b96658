/*
 * Emits on the view model's speakEvents a TranslationRequest made from the target text and
 * language code of the message's translation, once per invocation.
 */
package app.chat.coroutines

import chat.ChatMessage
import app.translation.TranslationRequest
import app.translation.TranslationResult

class SpeakChatMessage : suspend () -> Unit {
    private val viewModel: ChatViewModel
    private val request: ChatMessage

    constructor(
        viewModel: ChatViewModel, request: ChatMessage
    ) {
        this.viewModel = viewModel
        this.request = request
    }

    override suspend operator fun invoke() {
        // Only the translated side is spoken.
        val to: TranslationResult = request.translation.to
        viewModel.speakEvents.emit(
            TranslationRequest(
                to.text,
                to.lang.code
            )
        )
    }
}
