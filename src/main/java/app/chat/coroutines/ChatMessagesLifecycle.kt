package app.chat.coroutines

import app.chat.ui.ChatAdapter
import kotlinx.coroutines.flow.Flow

class ChatMessagesLifecycle : suspend () -> Unit {
    private val owner: androidx.lifecycle.LifecycleOwner
    private val flow: Flow<Any?>
    private val adapter: ChatAdapter

    constructor(
        owner: androidx.lifecycle.LifecycleOwner,
        flow: Flow<Any?>,
        adapter: ChatAdapter
    ) {
        this.owner = owner
        this.flow = flow
        this.adapter = adapter
    }

    /**
     * Passes the owner and a ChatMessagesCollect over the same flow and adapter to
     * repeatWhileStarted; this method does not invoke that launch itself.
     */
    override suspend operator fun invoke() {
        repeatWhileStarted(
            owner,
            ChatMessagesCollect(
                flow,
                adapter
            )
        )
    }
}
