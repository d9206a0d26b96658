/*
 * Robolectric tests of RoomLanguageRepository against an in-memory Room database and an in-memory
 * language catalogue. They check the recent-languages list and the stored language pair. JUnit
 * builds a new instance for each test, so each test gets a fresh database, which is closed after
 * it.
 */
package app.language

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.selleria.features.Database

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomLanguageRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, Database::class.java).build()
    private val catalogue = LanguageSourceImpl(InMemoryLanguageSource())

    /**
     * Each call makes a new repository over the same database, so the second test also checks that
     * stored choices survive a fresh repository.
     */
    private fun repository() = RoomLanguageRepository(context, database.recentLanguageDao(), catalogue)

    private fun language(code: String) = catalogue.languageMap.value.getValue(code)

    @After
    fun close() = database.close()

    @Test
    fun recentLanguagesKeepTheThreeNewestAndARepickGoesOnTop() = runBlocking {
        val repository = repository()
        // After these four picks, es is the newest. Re-picking fr as the source moves it to the
        // top, and the list keeps three: fr, es, de, with uk dropped.
        listOf("uk", "fr", "de", "es").forEach { repository.saveToLanguage(language(it)) }
        repository.saveFromLanguage(language("fr"))
        assertEquals(listOf("fr", "es", "de"), repository.getRecentLanguages().map { it.code })
    }

    @Test
    fun pairDefaultsToDeviceLanguageAndGermanForEnglishThenKeepsTheStoredChoice() = runBlocking {
        // With nothing stored, from is en under Robolectric's default English locale, and to is
        // de.
        assertEquals("en", repository().getFromLanguage().code)
        assertEquals("de", repository().getToLanguage().code)
        // Picking de as the source while de is the target swaps the pair, so the target becomes
        // en.
        repository().saveFromLanguage(language("de"))
        assertEquals("en", repository().getToLanguage().code)
        repository().saveToLanguage(language("uk"))
        assertEquals("de" to "uk", repository().let { it.getFromLanguage().code to it.getToLanguage().code })
    }
}
