package app.chat.coroutines

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.chat.ChatFragment

/**
 * Runs [ChatFragmentCollect] for [flow] through [repeatWhileStarted] on [lifecycleOwner].
 */
suspend fun RecordingStateObserver(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<*>,
    fragment: ChatFragment
) {
    // flow is Flow<*>, so values of any type reach ChatFragmentCollect without a cast.
    repeatWhileStarted(
        lifecycleOwner = lifecycleOwner,
    ) {
        ChatFragmentCollect(flow, fragment)()
    }
}
