package app.chat.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.chat.ChatFragment

class ChatRecognizeCollect : suspend () -> Unit {
    private val flow: Flow<Any?>
    private val fragment: ChatFragment

    constructor(flow: Flow<Any?>, fragment: ChatFragment) {
        this.flow = flow
        this.fragment = fragment
    }

    /**
     * Passes the flow and a StartVoiceRecognitionLambda for this fragment to collectLatest; this
     * method does nothing else.
     */
    override suspend operator fun invoke() {
        flow.collectLatest(
            StartVoiceRecognitionLambda(
                null,
                fragment
            ) as suspend (Any?) -> Unit
        )
    }
}
