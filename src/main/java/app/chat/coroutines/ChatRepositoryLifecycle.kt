package app.chat.coroutines

import app.chat.ui.ChatAdapter
import kotlinx.coroutines.flow.Flow

class ChatRepositoryLifecycle : suspend () -> Unit {
    private val owner: androidx.lifecycle.LifecycleOwner
    private val scope: Flow<Any?>
    private val repository: ChatAdapter

    constructor(
        owner: androidx.lifecycle.LifecycleOwner,
        scope: Flow<Any?>,
        repository: ChatAdapter
    ) {
        this.owner = owner
        this.scope = scope
        this.repository = repository
    }

    /**
     * Passes the owner and a ChatRepositoryLaunch over the same scope and adapter to
     * repeatWhileStarted; this method does not invoke that launch itself.
     */
    override suspend operator fun invoke() {
        repeatWhileStarted(
            owner,
            ChatRepositoryLaunch(
                scope,
                repository
            )
        )
    }
}
