package app.chat.coroutines

import u.x
import app.chat.ui.ChatAdapter

class ChatMessagesLifecycle : suspend () -> Unit {
    private val owner: androidx.lifecycle.x_2
    private val scope: k8.f_2
    private val adapter: ChatAdapter

    constructor(
        owner: androidx.lifecycle.x_2,
        scope: k8.f_2,
        adapter: ChatAdapter
    ) {
        this.owner = owner
        this.scope = scope
        this.adapter = adapter
    }

    /**
     * Passes the owner and a ChatMessagesCollect over the same scope and adapter to x; this
     * method does not invoke that launch itself.
     */
    override suspend operator fun invoke() {
        x(
            owner,
            ChatMessagesCollect(
                scope,
                adapter
            )
        )
    }
}
