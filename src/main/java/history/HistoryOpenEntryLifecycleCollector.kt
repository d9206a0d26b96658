/*
 * Runs HistoryOpenEntryCollector with the navigation controller only while the lifecycle is at
 * least STARTED, restarting it on each return; suspends until the lifecycle is destroyed.
 */
package history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.navigation.NavigationController

internal suspend fun HistoryOpenEntryLifecycleCollector(
    lifecycle: Lifecycle,
    historyFlow: Flow<Any?>,
    navigation: NavigationController
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        HistoryOpenEntryCollector(
            historyFlow,
            navigation
        )
    }
}
