/*
 * Stores and pages a two-person conversation through Room. send and delete turn ChatMessage
 * objects into ChatMessageEntity rows and run the DAO work through CoroutinesRoom. MessageSource
 * reads rows by offset, and toEvent turns each row back into a left or right chat item. The
 * languages map must hold every code stored in a row, since toEvent looks codes up with getValue.
 */
package storage

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.InvalidationTracker
import androidx.room.RoomSQLiteQuery
import app.language.LanguageSource
import app.translation.Translation
import app.translation.TranslationResult
import chat.ChatItem
import chat.LeftMessageItem
import chat.ChatAdItem
import chat.ChatMessage
import chat.ChatMessageDao
import chat.ChatMessageDeleteTask
import chat.ChatMessageEntity
import chat.ChatRepository
import chat.RightMessageItem
import concurrent.CallableTask
import dbutil.executeUpdate

/**
 * The conversation kept in Room's ChatMessageEntity table, newest message first; language codes
 * are turned back into the catalogue's languages.
 */
class LocalChatRepository(private val dao: ChatMessageDao, private val languages: LanguageSource) : ChatRepository {

    override suspend fun send(message: ChatMessage) {
        val translation = message.translation
        // memberKind 1 is stored as FIRST and any other value as SECOND. toEvent reads FIRST back
        // as kind 1 and everything else as kind 2, so a message sent with kind 3 comes back as
        // kind 2.
        val entity = ChatMessageEntity(
            message.id, if (message.memberKind == 1) FIRST else SECOND,
            translation.from.lang.code, translation.from.text, translation.to.lang.code, translation.to.text
        )
        // The true argument runs the insert inside a Room transaction.
        CoroutinesRoom.execute(dao.database, true, CallableTask(5, dao, entity))
    }

    override suspend fun delete(message: ChatMessage) {
        CoroutinesRoom.execute(dao.database, true, ChatMessageDeleteTask(message.id, 0, dao))
    }

    override suspend fun clear() = dao.database.executeUpdate(dao.deleteAllStatement)

    fun pagingSource(): PagingSource<Int, ChatItem> = MessageSource()

    private fun toEvent(entity: ChatMessageEntity): ChatItem {
        // getValue throws NoSuchElementException for a code missing from the map, and that fails
        // the whole page's load.
        val map = languages.languageMap.value
        val translation = Translation(
            TranslationResult(map.getValue(entity.fromLang), entity.fromText),
            TranslationResult(map.getValue(entity.toLang), entity.toText)
        )
        return if (entity.member == FIRST) LeftMessageItem(ChatMessage(entity.id, translation, 1))
        else RightMessageItem(ChatMessage(entity.id, translation, 2))
    }

    /** Pages of rows by offset; a change of the table invalidates it. The ad row follows the oldest message. */
    private inner class MessageSource : PagingSource<Int, ChatItem>() {
        private val observer = object : InvalidationTracker.Observer(TABLE) {
            override fun onInvalidated(tables: Set<String>) = invalidate()
        }

        init {
            dao.database.invalidationTracker.addObserver(observer)
            registerInvalidatedCallback { dao.database.invalidationTracker.removeObserver(observer) }
        }

        @Suppress("UNCHECKED_CAST")
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatItem> {
            // A null key means the first load, which starts at the newest row.
            val offset = params.key ?: 0
            val query = RoomSQLiteQuery.acquire("SELECT * FROM ChatMessageEntity ORDER BY id DESC LIMIT ? OFFSET ?", 2)
            query.bindLong(1, params.loadSize.toLong())
            query.bindLong(2, offset.toLong())
            val rows = CoroutinesRoom.execute(dao.database, false, CallableTask(6, dao, query))
                as List<ChatMessageEntity>
            val items = rows.mapTo(ArrayList()) { toEvent(it) }
            // A short page marks the end. With loadSize 20 and offset 40, 5 rows give 5 items plus
            // the ad and no next key, while 20 rows give next key 60.
            val last = rows.size < params.loadSize
            // The offset + rows.size > 0 test keeps the ad off an empty table. A last page that
            // returns no rows after earlier full pages still gets the ad on its own.
            if (last && offset + rows.size > 0) items.add(ChatAdItem.INSTANCE)
            return LoadResult.Page(items, null, if (last) null else offset + rows.size)
        }

        /**
         * With no refresh key, every invalidation reloads from offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, ChatItem>): Int? = null
    }

    companion object {
        const val TABLE = "ChatMessageEntity"
        const val FIRST = "FIRST"
        const val SECOND = "SECOND"
    }
}
