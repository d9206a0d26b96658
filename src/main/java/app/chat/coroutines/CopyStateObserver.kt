package app.chat.coroutines

import androidx.lifecycle.x_2
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.chat.ChatFragment

/**
 * Runs CopyStateCollector, which drives btnCopy, through repeatWhileStarted on lifecycleOwner.
 */
suspend fun CopyStateObserver(
    lifecycleOwner: x_2,
    flow: Flow<Boolean>,
    fragment: ChatFragment
) {
    repeatWhileStarted(
        lifecycleOwner = lifecycleOwner,
    ) {
        CopyStateCollector(flow, fragment)
    }
}
