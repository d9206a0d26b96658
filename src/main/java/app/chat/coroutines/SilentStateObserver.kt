package app.chat.coroutines

import androidx.lifecycle.x_2
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.chat.ChatFragment

/**
 * Runs SilentStateCollector, which drives btnSilent, through repeatWhileStarted on lifecycleOwner.
 */
suspend fun SilentStateObserver(
    lifecycleOwner: x_2,
    flow: Flow<Boolean>,
    fragment: ChatFragment
) {
    repeatWhileStarted(
        lifecycleOwner = lifecycleOwner,
    ) {
        SilentStateCollector(flow, fragment)
    }
}
