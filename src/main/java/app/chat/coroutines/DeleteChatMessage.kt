package app.chat.coroutines

import chat.ChatMessage
import event.Signal

class DeleteChatMessage : suspend () -> Unit {
    private val viewModel: ChatViewModel
    private val request: ChatMessage

    constructor(viewModel: ChatViewModel, request: ChatMessage) {
        this.viewModel = viewModel
        this.request = request
    }

    override suspend operator fun invoke() {
        // The delete signal follows delete; if delete throws, no signal is emitted.
        viewModel.repository.delete(request)
        viewModel.deleteEvents.emit(Signal())
    }
}
