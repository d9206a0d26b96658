package app.chat.coroutines

import w7.r
import ua.selleria.ui.screen.chat.ChatFragment

class ChatDeletedCollect : suspend () -> Unit {
    private val scope: k8.f_2
    private val fragment: ChatFragment

    constructor(
        scope: k8.f_2,
        fragment: ChatFragment
    ) {
        this.scope = scope
        this.fragment = fragment
    }

    /**
     * Passes the scope and a ChatDeletedToastLambda for this fragment to r; this method does
     * nothing else.
     */
    override suspend operator fun invoke() {
        r(
            scope,
            ChatDeletedToastLambda(
                null,
                fragment
            )
        )
    }
}
