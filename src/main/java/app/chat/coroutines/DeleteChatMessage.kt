package app.chat.coroutines

import chat.ChatMessage
import event.Signal

class DeleteChatMessage : suspend () -> Unit {
    private val viewModel: ChatViewModel
    private val message: ChatMessage

    constructor(viewModel: ChatViewModel, message: ChatMessage) {
        this.viewModel = viewModel
        this.message = message
    }

    override suspend operator fun invoke() {
        // The delete signal follows delete; if delete throws, no signal is emitted.
        viewModel.repository.delete(message)
        viewModel.deleteEvents.emit(Signal())
    }
}
