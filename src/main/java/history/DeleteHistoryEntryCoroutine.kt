package history

import data.HistoryEntry

internal suspend fun DeleteHistoryEntryCoroutine(
    viewModel: HistoryViewModel,
    item: HistoryEntry
) {
    // Only the entry's translation is emitted, not the whole entry.
    viewModel.deleteAction.emit(item.translation)
}
