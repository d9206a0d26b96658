package app.chat.coroutines

import chat.ChatMessage
import app.translation.CopyTextData

class CopyChatMessage : suspend () -> Unit {
    private val viewModel: ChatViewModel
    private val request: ChatMessage

    constructor(viewModel: ChatViewModel, request: ChatMessage) {
        this.viewModel = viewModel
        this.request = request
    }

    /**
     * Only the target-side text is emitted to copyEvents; the source text is not passed on.
     */
    override suspend operator fun invoke() {
        viewModel.copyEvents.emit(
            CopyTextData(request.translation.to.text)
        )
    }
}
