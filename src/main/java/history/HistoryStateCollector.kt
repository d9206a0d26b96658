package history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.history.HistoryFragment

internal suspend fun HistoryStateCollector(
    historyFlow: Flow<Any?>,
    fragment: HistoryFragment
) {
    // collectLatest cancels a still-running handler when a newer load state arrives.
    historyFlow.collectLatest { loadState ->
        HistoryLoadStateCollector(
            loadState,
            fragment
        )
    }
}
