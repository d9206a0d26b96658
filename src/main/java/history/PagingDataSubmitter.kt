package history

import androidx.paging.PagingData

internal suspend fun PagingDataSubmitter(
    pagingData: PagingData<Any>,
    adapter: HistoryPagingAdapter
) {
    // submitData suspends while this generation is presented; cancelling the caller ends it.
    adapter.submitData(pagingData)
}
