package ua.selleria.features

import android.app.Application
import androidx.room.Room
import chat.ChatMessageEntity
import chat.clear
import chat.delete
import chat.insert
import chat.select
import history.TranslationHistoryEntity
import kotlinx.coroutines.runBlocking
import language.RecentLanguageEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "database").build()

    @After
    fun close() = database.close()

    @Test
    fun historyRowsComeNewestFirstAndAreDeletedOneOrAll() = runBlocking {
        val dao = database.historyDao()
        dao.insert(TranslationHistoryEntity(0, "en", "one", "de", "eins"))
        dao.insert(TranslationHistoryEntity(0, "en", "two", "de", "zwei"))
        val rows = dao.select(20, 0)
        assertEquals(listOf("two", "one"), rows.map { it.fromText })
        assertEquals(listOf("one"), dao.select(20, 1).map { it.fromText })
        dao.delete(rows[0].id)
        assertEquals(listOf("eins"), dao.select(20, 0).map { it.toText })
        dao.clear()
        assertEquals(0, dao.select(20, 0).size)
    }

    @Test
    fun recentLanguagesKeepTheLastThreeNewestFirst() = runBlocking {
        val dao = database.recentLanguageDao()
        for (code in listOf("en", "de", "fr", "en", "uk")) dao.insert(RecentLanguageEntity(code))
        assertEquals(4, dao.count())
        dao.trim()
        assertEquals(listOf("uk", "en", "fr"), dao.select().map { it.code })
    }

    @Test
    fun chatMessagesAreStoredDeletedAndCleared() = runBlocking {
        val dao = database.chatMessageDao()
        for (text in listOf("a", "b", "c")) dao.insert(ChatMessageEntity(0, "FIRST", "en", text, "de", text))
        val rows = dao.select(20, 0)
        assertEquals(listOf("c", "b", "a"), rows.map { it.fromText })
        dao.delete(rows[1].id)
        assertEquals(listOf("c", "a"), dao.select(20, 0).map { it.fromText })
        dao.clear()
        assertEquals(0, dao.select(20, 0).size)
    }
}
