package app.chat.coroutines

import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.chat.ChatFragment

class ChatRecognizeLifecycle : suspend () -> Unit {
    private val owner: androidx.lifecycle.LifecycleOwner
    private val flow: Flow<Any?>
    private val fragment: ChatFragment

    constructor(
        owner: androidx.lifecycle.LifecycleOwner, flow: Flow<Any?>,
        fragment: ChatFragment
    ) {
        this.owner = owner
        this.flow = flow
        this.fragment = fragment
    }

    /**
     * Passes the owner and a ChatRecognizeCollect over the same flow and fragment to
     * repeatWhileStarted; this method does not invoke that launch itself.
     */
    override suspend operator fun invoke() {
        repeatWhileStarted(
            owner,
            ChatRecognizeCollect(
                flow,
                fragment
            )
        )
    }
}
