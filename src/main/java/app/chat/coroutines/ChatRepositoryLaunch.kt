package app.chat.coroutines

import w7.r
import app.chat.ui.ChatAdapter
import kotlinx.coroutines.flow.Flow

class ChatRepositoryLaunch : suspend () -> Unit {
    private val scope: Flow<Any?>
    private val repository: ChatAdapter

    constructor(scope: Flow<Any?>, repository: ChatAdapter) {
        this.scope = scope
        this.repository = repository
    }

    /**
     * Passes the scope and a ChatRepositoryCollect over this adapter to r; this method does
     * nothing else.
     */
    override suspend operator fun invoke() {
        r(
            scope,
            ChatRepositoryCollect(
                repository
            )
        )
    }
}
