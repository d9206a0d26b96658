package history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.navigation.NavigationController

internal suspend fun HistoryCountCollector(
    historyFlow: Flow<Any?>,
    countSource: NavigationController
) {
    // collectLatest drops an in-flight count update once newer items arrive.
    historyFlow.collectLatest { items ->
        HistoryCountHandler(
            items,
            countSource
        )
    }
}
