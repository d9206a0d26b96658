package storage

import data.HistoryEntry

/** The translations kept in the history, read a page at a time, newest first. */
interface HistoryStore {
    suspend fun page(limit: Int, offset: Int): List<HistoryEntry>

    suspend fun deleteEntry(entry: HistoryEntry)

    suspend fun clearAll()
}
