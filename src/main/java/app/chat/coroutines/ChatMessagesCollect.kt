package app.chat.coroutines

import app.chat.ui.ChatAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ChatMessagesCollect : suspend () -> Unit {
    private val scope: Flow<Any?>
    private val repository: ChatAdapter

    constructor(scope: Flow<Any?>, repository: ChatAdapter) {
        this.scope = scope
        this.repository = repository
    }

    /**
     * Passes the scope and a ChatMessagesSubmit over this adapter to collectLatest; this method does
     * nothing else.
     */
    override suspend operator fun invoke() {
        scope.collectLatest(
            ChatMessagesSubmit(
                repository
            ) as suspend (Any?) -> Unit
        )
    }
}
