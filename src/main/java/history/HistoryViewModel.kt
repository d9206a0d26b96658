/*
 * Serves the history screen's paged entries and holds three shared flows for its one-off events.
 * The flows are built with no replay, so an event emitted while nothing is collecting is lost.
 */
package history

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.history.repository.HistoryRepository
import app.translation.Translation
import data.HistoryEntry
import events.EntriesRemoved
import koin.KoinViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class HistoryViewModel(@JvmField val historyRepository: HistoryRepository) : KoinViewModel() {

    /** An entry was deleted. */
    val clearEntryAction = MutableSharedFlow<EntriesRemoved>()

    /** An entry was tapped: its translation opens in the translator. */
    val openEntryAction = MutableSharedFlow<Translation>()

    /** The whole history was cleared. */
    val clearAllAction = MutableSharedFlow<EntriesRemoved>()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector, for example after a view
     * is recreated, reuses them.
     */
    val pagingData = Pager(PagingConfig(pageSize = PAGE_SIZE)) { HistoryPagingSource(historyRepository) }
        .flow
        .cachedIn(viewModelScope)

    private class HistoryPagingSource(private val store: HistoryRepository) : PagingSource<Int, HistoryEntry>() {
        // The key is a row offset, and a null key starts at 0. For example, an offset of 60 and a
        // load size of 20 give a previous key of 40. If only 15 rows come back, there is no next
        // key, and that ends the list.
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryEntry> {
            val offset = params.key ?: 0
            val rows = store.page(params.loadSize, offset)
            return LoadResult.Page(
                rows,
                if (offset == 0) null else maxOf(0, offset - params.loadSize),
                if (rows.size < params.loadSize) null else offset + rows.size
            )
        }

        // A null key makes every refresh start again from offset 0.
        override fun getRefreshKey(state: PagingState<Int, HistoryEntry>): Int? = null
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
