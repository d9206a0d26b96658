/*
 * Keeps HistoryItemsCollector running only while the lifecycle is at least STARTED, cancelling it
 * below that state and relaunching it on return; suspends until the lifecycle is destroyed.
 */
package history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.history.HistoryFragment

internal suspend fun HistoryItemsLifecycleCollector(
    lifecycle: Lifecycle,
    historyFlow: Flow<Any?>,
    fragment: HistoryFragment
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        HistoryItemsCollector(
            historyFlow,
            fragment
        )
    }
}
