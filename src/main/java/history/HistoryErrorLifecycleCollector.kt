/*
 * Runs HistoryErrorCollector only while the lifecycle is at least STARTED, cancelling it when the
 * lifecycle drops below and relaunching it on return; suspends until destruction.
 */
package history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.history.HistoryFragment

internal suspend fun HistoryErrorLifecycleCollector(
    lifecycle: Lifecycle,
    historyFlow: Flow<Any?>,
    fragment: HistoryFragment
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        HistoryErrorCollector(
            historyFlow,
            fragment
        )
    }
}
