/*
 * Sends ChatMessage rows through LocalChatRepository into an in-memory Room Database and reads
 * them back through the repository's PagingSource. A fresh database is built for each test
 * instance and closed after the test. message() looks both languages up in the
 * InMemoryLanguageSource map, so every code it is given must be in that map.
 */
package storage

import android.app.Application
import androidx.paging.PagingSource
import androidx.room.Room
import app.language.InMemoryLanguageSource
import app.translation.Translation
import app.translation.TranslationResult
import chat.ChatItem
import chat.LeftMessageItem
import chat.ChatAdItem
import chat.ChatMessage
import chat.RightMessageItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.selleria.features.Database

/**
 * The conversation kept in Room: rows come back newest first as the side that spoke them, followed by
 * the ad row; delete removes one, clear all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalChatRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java).build()
    private val languages = InMemoryLanguageSource()
    private val repository = LocalChatRepository(db.chatMessageDao(), languages)

    @After
    fun tearDown() = db.close()

    /**
     * getValue throws for a code missing from the language map. Every message is built with id 0.
     */
    private fun message(from: String, text: String, to: String, translated: String, member: Int) = ChatMessage(
        0, Translation(
            TranslationResult(languages.languageMap.value.getValue(from), text),
            TranslationResult(languages.languageMap.value.getValue(to), translated)
        ), member
    )

    /**
     * Loads one refresh page from the start: null key, up to 20 items, no placeholders. Any result
     * other than a Page fails the cast.
     */
    private fun rows(): List<ChatItem> = runBlocking {
        val page = repository.pagingSource().load(PagingSource.LoadParams.Refresh(null, 20, false))
        (page as PagingSource.LoadResult.Page).data
    }

    @Test
    fun messagesComeBackNewestFirstBySideThenTheAdRow() = runBlocking {
        repository.send(message("en", "hello", "de", "hallo", 1))
        repository.send(message("de", "hallo", "en", "hello", 2))
        val rows = rows()
        assertEquals(3, rows.size)
        val second = (rows[0] as RightMessageItem).message
        assertEquals("hello", second.translation.to.text)
        assertEquals("en", second.translation.to.lang.code)
        assertEquals("hallo", (rows[1] as LeftMessageItem).message.translation.to.text)
        assertTrue(rows[2] is ChatAdItem)
    }

    @Test
    fun deleteRemovesOneAndClearRemovesAll() = runBlocking {
        repository.send(message("en", "hello", "de", "hallo", 1))
        repository.send(message("en", "cat", "de", "katze", 1))
        // Index 0 is the newest row, the cat message, so after the delete only the hallo message
        // is left. After clear the page is empty, with no ad row either.
        repository.delete((rows()[0] as LeftMessageItem).message)
        assertEquals("hallo", (rows().single { it is LeftMessageItem } as LeftMessageItem).message.translation.to.text)
        repository.clear()
        assertEquals(emptyList<ChatItem>(), rows())
    }
}
