package history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.history.HistoryFragment

internal suspend fun HistoryErrorCollector(
    historyFlow: Flow<Any?>,
    fragment: HistoryFragment
) {
    // collectLatest cancels a still-running handler when a newer error arrives.
    historyFlow.collectLatest { error ->
        HistoryErrorHandler(
            error,
            fragment
        )
    }
}
