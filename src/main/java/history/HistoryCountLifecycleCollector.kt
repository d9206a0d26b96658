package history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.navigation.NavigationController

internal suspend fun HistoryCountLifecycleCollector(
    lifecycle: Lifecycle,
    historyFlow: Flow<Any?>,
    countSource: NavigationController
) {
    // Restarts collection each time the lifecycle re-enters STARTED and cancels it when it drops
    // below.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        HistoryCountCollector(
            historyFlow,
            countSource
        )
    }
}
