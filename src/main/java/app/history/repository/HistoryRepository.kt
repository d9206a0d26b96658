/*
 * Reads, deletes and clears rows of the history table through HistoryDao, turning each stored
 * row's language codes back into Language objects taken from the current HistoryLanguages map.
 */
package app.history.repository

import app.history.HistoryLanguages
import app.translation.Translation
import app.translation.TranslationResult
import data.HistoryEntry
import history.HistoryDao
import storage.HistoryStore

/** The history table as the history screen sees it. */
class HistoryRepository(
    private val historyDao: HistoryDao,
    private val languages: HistoryLanguages
) : HistoryStore {

    /**
     * Each row's codes are looked up in the map's current value; a code missing from the map
     * throws on the !! operator.
     */
    override suspend fun page(limit: Int, offset: Int): List<HistoryEntry> =
        historyDao.select(limit, offset).map { row ->
            val map = languages.languageMap.value
            HistoryEntry(
                row.id,
                Translation(TranslationResult(map[row.fromLang]!!, row.fromText), TranslationResult(map[row.toLang]!!, row.toText))
            )
        }

    override suspend fun deleteEntry(entry: HistoryEntry) = historyDao.delete(entry.id)

    override suspend fun clearAll() = historyDao.clear()
}
