package history

import data.HistoryEntry
import events.ClearAllRequest
import storage.HistoryStore

internal suspend fun ClearHistoryEntryCoroutine(
    viewModel: HistoryViewModel,
    item: HistoryEntry
) {
    (viewModel.historyRepository as HistoryStore).deleteEntry(item)
    // Signalled after deletion finishes; if deleteEntry throws, nothing is emitted.
    viewModel.clearEntryAction.emit(ClearAllRequest())
}
