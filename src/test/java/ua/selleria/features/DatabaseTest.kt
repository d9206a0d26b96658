/*
 * Uses the app's Room Database, built under a name in the Robolectric application rather than in
 * memory. The test checks the history DAO's newest-first order, its offset, single delete and
 * clear.
 */
package ua.selleria.features

import android.app.Application
import androidx.room.Room
import history.TranslationHistoryEntity
import kotlinx.coroutines.runBlocking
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
        // Offset 1 skips the newest row, so only "one" is left.
        assertEquals(listOf("one"), dao.select(20, 1).map { it.fromText })
        // rows[0] is "two", the newest, so after this delete the only row left has "eins".
        dao.delete(rows[0].id)
        assertEquals(listOf("eins"), dao.select(20, 0).map { it.toText })
        dao.clear()
        assertEquals(0, dao.select(20, 0).size)
    }
}
