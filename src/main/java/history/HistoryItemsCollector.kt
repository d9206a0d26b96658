/*
 * Hands each flow value, with the fragment, to HistoryItemsHandler; a newer value cancels any call
 * still in progress.
 */
package history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.history.HistoryFragment

internal suspend fun HistoryItemsCollector(
    historyFlow: Flow<Any?>,
    fragment: HistoryFragment
) {
    historyFlow.collectLatest { items ->
        HistoryItemsHandler(
            items,
            fragment
        )
    }
}
