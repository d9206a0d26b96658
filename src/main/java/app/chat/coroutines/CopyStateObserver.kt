/*
 * Mirrors the flow onto the copy button only while the owner is at least STARTED.
 */
package app.chat.coroutines

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.chat.ChatFragment

/**
 * Runs CopyStateCollector, which drives btnCopy, through repeatWhileStarted on lifecycleOwner.
 */
suspend fun CopyStateObserver(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<Boolean>,
    fragment: ChatFragment
) {
    // Suspends until the owner is destroyed; each stop cancels collection and each new start
    // restarts it.
    repeatWhileStarted(
        lifecycleOwner = lifecycleOwner,
    ) {
        CopyStateCollector(flow, fragment)
    }
}
