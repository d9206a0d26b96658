package app.chat.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.chat.ChatFragment

class ChatErrorsCollect : suspend () -> Unit {
    private val scope: Flow<Any?>
    private val fragment: ChatFragment

    constructor(scope: Flow<Any?>, fragment: ChatFragment) {
        this.scope = scope
        this.fragment = fragment
    }

    /**
     * Passes the scope and a ShowErrorLambda for this fragment to collectLatest; this method does
     * nothing else.
     */
    override suspend operator fun invoke() {
        scope.collectLatest(
            ShowErrorLambda(
                null,
                fragment
            ) as suspend (Any?) -> Unit
        )
    }
}
