package chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import concurrent.CallableTask
import dbutil.executeUpdate

// The query methods of ChatMessageDao, run off the main thread as Room runs suspend DAO methods.

suspend fun ChatMessageDao.insert(entity: ChatMessageEntity) {
    CoroutinesRoom.execute(database, true, CallableTask(5, this, entity))
}

/** Newest first. */
@Suppress("UNCHECKED_CAST")
suspend fun ChatMessageDao.select(limit: Int, offset: Int): List<ChatMessageEntity> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM ChatMessageEntity ORDER BY id DESC LIMIT ? OFFSET ?", 2)
    query.bindLong(1, limit.toLong())
    query.bindLong(2, offset.toLong())
    return CoroutinesRoom.execute(database, false, CallableTask(6, this, query))
        as List<ChatMessageEntity>
}

suspend fun ChatMessageDao.delete(id: Int) {
    CoroutinesRoom.execute(database, true, ChatMessageDeleteTask(id, 0, this))
}

suspend fun ChatMessageDao.clear() = database.executeUpdate(deleteWithoutIdStatement)
