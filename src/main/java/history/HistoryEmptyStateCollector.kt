/*
 * Feeds each flow value, with the fragment, to HistoryEmptyStateHandler; a newer value cancels any
 * handler call still running.
 */
package history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.history.HistoryFragment

internal suspend fun HistoryEmptyStateCollector(
    historyFlow: Flow<Any?>,
    fragment: HistoryFragment
) {
    historyFlow.collectLatest { items ->
        HistoryEmptyStateHandler(
            items,
            fragment
        )
    }
}
