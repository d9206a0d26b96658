package app.chat.coroutines

import androidx.lifecycle.x_2
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.chat.ChatFragment

/**
 * Runs [ChatResetCollector] for [flow] through [repeatWhileStarted] on [lifecycleOwner].
 */
suspend fun ChatResetObserver(lifecycleOwner: x_2, flow: Flow<Boolean>, fragment: ChatFragment) {
    repeatWhileStarted(
        lifecycleOwner = lifecycleOwner,
    ) {
        // The fragment is passed through unchanged; ChatResetCollector writes to its binding
        // directly.
        ChatResetCollector(flow, fragment)
    }
}
