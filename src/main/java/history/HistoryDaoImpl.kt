/*
 * Implements the history DAO on Room, with each call run through CoroutinesRoom.execute. Inserts
 * and reads go through CallableTask, delete by id goes through ChatMessageDeleteTask, and clear
 * runs a shared DELETE statement in a transaction.
 */
package history

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import chat.ChatMessageDeleteTask
import concurrent.CallableTask
import dbutil.executeUpdate
import ua.selleria.features.Database
import dbutil.EntityInserter

/** Room implementation of [HistoryDao] over the HistoryEntity table. */
class HistoryDaoImpl(@JvmField val database: Database) : HistoryDao {
    @JvmField
    val inserter = EntityInserter(this, database, 8)

    @JvmField
    val deleteByIdStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM HistoryEntity WHERE id = ?"
    }

    @JvmField
    val deleteAllStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM HistoryEntity"
    }

    override suspend fun insert(entity: TranslationHistoryEntity) {
        // The true flag runs CallableTask kind 7, built with this DAO and the entity, inside a
        // transaction.
        CoroutinesRoom.execute(database, true, CallableTask(7, this, entity))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun select(limit: Int, offset: Int): List<TranslationHistoryEntity> {
        // Newest rows come first because the order is id descending. For example, limit 20 with
        // offset 40 returns the 41st to 60th newest rows.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryEntity ORDER BY id DESC LIMIT ? OFFSET ?", 2)
        query.bindLong(1, limit.toLong())
        query.bindLong(2, offset.toLong())
        return CoroutinesRoom.execute(database, false, CallableTask(8, this, query))
            as List<TranslationHistoryEntity>
    }

    override suspend fun delete(id: Int) {
        CoroutinesRoom.execute(database, true, ChatMessageDeleteTask(id, 1, this))
    }

    override suspend fun clear() = database.executeUpdate(deleteAllStatement)
}
