package app.chat.coroutines

import app.chat.ui.ChatAdapter
import kotlinx.coroutines.flow.Flow

class ChatMessagesLifecycle : suspend () -> Unit {
    private val owner: androidx.lifecycle.LifecycleOwner
    private val scope: Flow<Any?>
    private val adapter: ChatAdapter

    constructor(
        owner: androidx.lifecycle.LifecycleOwner,
        scope: Flow<Any?>,
        adapter: ChatAdapter
    ) {
        this.owner = owner
        this.scope = scope
        this.adapter = adapter
    }

    /**
     * Passes the owner and a ChatMessagesCollect over the same scope and adapter to
     * repeatWhileStarted; this method does not invoke that launch itself.
     */
    override suspend operator fun invoke() {
        repeatWhileStarted(
            owner,
            ChatMessagesCollect(
                scope,
                adapter
            )
        )
    }
}
