/*
 * Deletes one history entry through the repository, then emits an EntriesRemoved event on
 * clearEntryAction.
 */
package history

import data.HistoryEntry
import events.EntriesRemoved

internal suspend fun ClearHistoryEntryCoroutine(
    viewModel: HistoryViewModel,
    item: HistoryEntry
) {
    viewModel.historyRepository.deleteEntry(item)
    viewModel.clearEntryAction.emit(EntriesRemoved())
}
