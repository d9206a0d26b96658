package history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.navigation.NavigationController

internal suspend fun HistoryOpenEntryCollector(
    historyFlow: Flow<Any?>,
    navigation: NavigationController
) {
    // collectLatest drops an in-flight navigation once a newer entry is tapped.
    historyFlow.collectLatest { items ->
        HistoryOpenEntryHandler(
            items,
            navigation
        )
    }
}
