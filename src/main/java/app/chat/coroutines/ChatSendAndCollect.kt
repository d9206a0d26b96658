package app.chat.coroutines

import chat.ChatMessage
import event.Signal

class ChatSendAndCollect : suspend () -> Unit {
    private val viewModel: ChatViewModel
    private val request: ChatMessage

    constructor(viewModel: ChatViewModel, request: ChatMessage) {
        this.viewModel = viewModel
        this.request = request
    }

    override suspend operator fun invoke() {
        // The delete signal follows store; if store throws, no signal is emitted.
        viewModel.repository.store(request)
        viewModel.deleteEvents.emit(Signal())
    }
}
