/*
 * Emits only the entry's translation on openEntryAction.
 */
package history

import data.HistoryEntry

internal suspend fun OpenHistoryEntryCoroutine(
    viewModel: HistoryViewModel,
    item: HistoryEntry
) {
    viewModel.openEntryAction.emit(item.translation)
}
