/*
 * Keeps PagingDataCollector running only while the lifecycle is at least STARTED, restarting it on
 * each return; returns once the lifecycle is destroyed.
 */
package history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun PagingDataLifecycleCollector(
    lifecycle: Lifecycle,
    historyFlow: Flow<Any?>,
    adapter: HistoryPagingAdapter
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        PagingDataCollector(
            historyFlow,
            adapter
        )
    }
}
