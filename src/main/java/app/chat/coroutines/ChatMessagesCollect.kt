package app.chat.coroutines

import app.chat.ui.ChatAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ChatMessagesCollect : suspend () -> Unit {
    private val flow: Flow<Any?>
    private val repository: ChatAdapter

    constructor(flow: Flow<Any?>, repository: ChatAdapter) {
        this.flow = flow
        this.repository = repository
    }

    /**
     * Passes the flow and a ChatMessagesSubmit over this adapter to collectLatest; this method does
     * nothing else.
     */
    override suspend operator fun invoke() {
        flow.collectLatest(
            ChatMessagesSubmit(
                repository
            ) as suspend (Any?) -> Unit
        )
    }
}
