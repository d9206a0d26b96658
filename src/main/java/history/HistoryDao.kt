/*
 * Reads and writes stored translation history; every method suspends.
 */
package history

interface HistoryDao {
    suspend fun insert(entity: TranslationHistoryEntity)

    /** Newest first. */
    suspend fun select(limit: Int, offset: Int): List<TranslationHistoryEntity>

    suspend fun delete(id: Int)

    suspend fun clear()
}
