package app.chat.coroutines

import w7.r
import app.chat.ui.ChatAdapter

class ChatMessagesCollect : suspend () -> Unit {
    private val scope: k8.f_2
    private val repository: ChatAdapter

    constructor(scope: k8.f_2, repository: ChatAdapter) {
        this.scope = scope
        this.repository = repository
    }

    /**
     * Passes the scope and a ChatMessagesSubmit over this adapter to r; this method does
     * nothing else.
     */
    override suspend operator fun invoke() {
        r(
            scope,
            ChatMessagesSubmit(
                repository
            )
        )
    }
}
