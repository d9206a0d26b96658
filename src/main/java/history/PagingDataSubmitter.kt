/*
 * Forwards one PagingData snapshot to the adapter's suspending submitData call.
 */
package history

import androidx.paging.PagingData
import data.HistoryEntry

internal suspend fun PagingDataSubmitter(
    pagingData: PagingData<HistoryEntry>,
    adapter: HistoryPagingAdapter
) {
    adapter.submitData(pagingData)
}
