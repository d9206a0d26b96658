/*
 * Implements a one-argument callback over an untyped value, cast according to mode: load states
 * drive the empty-state views and clear button, and a true confirmation clears the repository,
 * then emits EntriesRemoved on clearAllAction.
 */
package history

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.coroutines.launchInViewModelScope
import events.EntriesRemoved
import ua.selleria.ui.screen.history.HistoryFragment

// Mode 0 reacts to paging load states; any other mode handles the clear-history confirmation result.
class HistoryLoadStateHandler(
    private val fragment: HistoryFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val loadState = value as CombinedLoadStates
                val adapter = fragment.adapter
                // The list is empty only when refresh has finished, append has hit the end and the
                // adapter has no items; with 0 items but more pages to append, the empty views
                // stay hidden.
                val isEmpty =
                    loadState.source.refresh is LoadState.NotLoading &&
                            loadState.append.endOfPaginationReached &&
                            adapter!!.itemCount < 1

                val binding = fragment.binding
                binding.imgEmpty.visibility =
                    if (isEmpty) View.VISIBLE else View.INVISIBLE
                binding.textEmpty.visibility =
                    if (isEmpty) View.VISIBLE else View.INVISIBLE
                // This is the inverse of the empty markers, so the clear button hides exactly when
                // the list is empty.
                binding.toolbar.btnClear.visibility =
                    if (isEmpty) View.INVISIBLE else View.VISIBLE
            }

            else -> {
                val isConfirmed = value as Boolean
                if (isConfirmed) {
                    val viewModel = fragment.viewModel
                    viewModel.launchInViewModelScope {
                        viewModel.historyRepository.clearAll()
                        viewModel.clearAllAction.emit(EntriesRemoved())
                    }
                }
            }
        }
    }
}
