package app.chat.coroutines

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.chat.ChatFragment

/**
 * Runs [ChatDeletedCollect] for [flow] through [repeatWhileStarted] on [lifecycleOwner].
 */
suspend fun ChatDeletedObserver(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<*>,
    fragment: ChatFragment
) {
    // flow is Flow<*>, so values of any type reach ChatDeletedCollect without a cast.
    repeatWhileStarted(
        lifecycleOwner = lifecycleOwner,
    ) {
        ChatDeletedCollect(flow, fragment)()
    }
}
