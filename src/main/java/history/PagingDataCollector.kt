/*
 * Casts each flow value to PagingData of HistoryEntry and submits it to the adapter; a newer value
 * cancels the previous submission.
 */
package history

import androidx.paging.PagingData
import data.HistoryEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PagingDataCollector(
    historyFlow: Flow<Any?>,
    adapter: HistoryPagingAdapter
) {
    historyFlow.collectLatest { pagingData ->
        PagingDataSubmitter(
            pagingData as PagingData<HistoryEntry>,
            adapter
        )
    }
}
