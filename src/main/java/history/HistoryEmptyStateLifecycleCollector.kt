/*
 * Runs HistoryEmptyStateCollector only while the lifecycle is at least STARTED, cancelling it
 * below that state and restarting it on return; suspends until the lifecycle is destroyed.
 */
package history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.history.HistoryFragment

internal suspend fun HistoryEmptyStateLifecycleCollector(
    lifecycle: Lifecycle,
    historyFlow: Flow<Any?>,
    fragment: HistoryFragment
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        HistoryEmptyStateCollector(
            historyFlow,
            fragment
        )
    }
}
