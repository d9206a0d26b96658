package app.chat.coroutines

import kotlinx.coroutines.flow.Flow
import w7.r
import ua.selleria.ui.screen.chat.ChatFragment

class ChatFragmentLaunchD : suspend () -> Unit {
    private val scope: Flow<Any?>
    private val fragment: ChatFragment

    constructor(scope: Flow<Any?>, fragment: ChatFragment) {
        this.scope = scope
        this.fragment = fragment
    }

    /**
     * Passes the scope and a ChatCopyLambda for this fragment to r; this method does nothing else.
     */
    override suspend operator fun invoke() {
        r(
            scope,
            ChatCopyLambda(
                null,
                fragment
            )
        )
    }
}
