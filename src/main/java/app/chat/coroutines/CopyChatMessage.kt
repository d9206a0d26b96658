package app.chat.coroutines

import chat.ChatMessage
import app.translation.CopyTextData

class CopyChatMessage : suspend () -> Unit {
    private val viewModel: ChatViewModel
    private val message: ChatMessage

    constructor(viewModel: ChatViewModel, message: ChatMessage) {
        this.viewModel = viewModel
        this.message = message
    }

    /**
     * Only the target-side text is emitted to copyEvents; the source text is not passed on.
     */
    override suspend operator fun invoke() {
        viewModel.copyEvents.emit(
            CopyTextData(message.translation.to.text)
        )
    }
}
