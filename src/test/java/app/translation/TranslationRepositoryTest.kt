/*
 * Builds a TranslationRepository from a Retrofit TranslateService, a HistoryRecorder over an
 * in-memory list of history rows, and an InMemoryLanguageSource, then checks translation results,
 * history recording and failures. TranslationStandInRule starts a TranslateStandInServer before
 * each test and stops it after. The requests of each test therefore go to a server on this
 * machine. setUp rebuilds the repository for every test, and rows belongs to the test instance, so
 * each test starts with no history.
 */
package app.translation

import app.history.HistoryRecorder
import app.language.InMemoryLanguageSource
import app.language.Language
import app.translate.TranslateEndpoint
import app.translate.TranslateJson
import app.translate.TranslateService
import app.translate.Translator
import app.translation.NoTextException
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import history.HistoryDao
import history.TranslationHistoryEntity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import translate.standin.TranslationStandInRule
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TranslationRepositoryTest {
    @get:Rule val translation = TranslationStandInRule()
    private val rows = mutableListOf<TranslationHistoryEntity>()
    private lateinit var repository: TranslationRepository
    private val en = Language("en", "English")
    private val uk = Language("uk", "Ukrainian")

    @Before
    fun setUp() {
        val service = Retrofit.Builder().baseUrl(TranslateEndpoint.baseUrl)
            .addConverterFactory(TranslateJson.json.asConverterFactory("application/json".toMediaType()))
            .build().create(TranslateService::class.java)
        // Inserts go into rows, and select returns the whole list whatever the limit and offset.
        // delete and clear do nothing, so rows holds exactly what the repository recorded.
        val dao = object : HistoryDao {
            override suspend fun insert(entity: TranslationHistoryEntity) { rows += entity }
            override suspend fun select(limit: Int, offset: Int) = rows
            override suspend fun delete(id: Int) {}
            override suspend fun clear() {}
        }
        repository = TranslationRepository(Translator(service), HistoryRecorder(dao), InMemoryLanguageSource())
    }

    @Test
    fun detectsTheSourceTranslatesAndRecordsHistory() = runBlocking {
        val result = repository.translate("Hello world. Good morning!", uk, uk, realSource = true)
        assertEquals("en", result.from.lang.code)
        assertEquals("Привіт світ. Добрий ранок!", result.to.text)
        assertEquals(listOf(TranslationHistoryEntity(0, "en", "Hello world. Good morning!", "uk", "Привіт світ. Добрий ранок!")), rows)
    }

    @Test
    fun longTextGoesInAPostBodyWithTheGivenSource() = runBlocking {
        val text = "кіт ".repeat(300).trim()
        val result = repository.translate(text, uk, en, realSource = false)
        assertEquals("cat ".repeat(300).trim(), result.to.text)
        assertEquals(uk, result.from.lang)
        assertTrue(rows.isEmpty())
    }

    @Test
    fun failures() = runBlocking {
        // A blank text fails with NoTextException. Once the rule's server is stopped, the same
        // call fails with ConnectException.
        assertThrows<NoTextException> { repository.translate("  ", en, uk, true) }
        translation.server.stop()
        assertThrows<ConnectException> { repository.translate("hello", en, uk, true) }
    }

    /**
     * When the block returns normally, the AssertionError is thrown after the try, so the catch
     * cannot mistake it for the expected failure.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("got $e", e is T)
            return
        }
        throw AssertionError("nothing thrown")
    }
}
