package app.chat.coroutines

import u.x
import ua.selleria.ui.screen.chat.ChatFragment

class ChatErrorsLifecycle : suspend () -> Unit {
    private val owner: androidx.lifecycle.x_2
    private val scope: k8.f_2
    private val fragment: ChatFragment

    constructor(
        owner: androidx.lifecycle.x_2,
        scope: k8.f_2,
        fragment: ChatFragment
    ) {
        this.owner = owner
        this.scope = scope
        this.fragment = fragment
    }

    /**
     * Passes the owner and a ChatErrorsCollect over the same scope and fragment to x; this
     * method does not invoke that launch itself.
     */
    override suspend operator fun invoke() {
        x(
            owner,
            ChatErrorsCollect(
                scope,
                fragment
            )
        )
    }
}
