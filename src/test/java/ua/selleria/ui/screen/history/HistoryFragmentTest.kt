/*
 * Checks the history screen of a started MainActivity against translations written straight into
 * the HistoryRecorder from Koin, each from en to de, with the source text plus "!" as the
 * translation. openHistory records the texts, opens the screen through the NavigationController
 * interface and waits until the paging adapter holds one row per text. The tests then delete a
 * row, answer the clear dialog, or tap a row to open it in the translator. Every wait uses
 * waitFor, which idles the main looper and polls up to 200 times.
 */
package ua.selleria.ui.screen.history

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.history.HistoryRecorder
import app.language.InMemoryLanguageSource
import app.navigation.NavigationController
import app.translation.Translation
import app.translation.TranslationResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.MainActivity
import ua.selleria.ui.screen.translator.TextInputFragment
import ua.selleria.ui.screen.translator.TextOutputFragment
import ua.selleria.ui.screen.translator.TextTranslatorFragment

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    /**
     * Built when JUnit creates the test instance, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /** Records translations the way the translator does, oldest first. */
    private fun record(vararg texts: String) = runBlocking {
        val koin = GlobalContext.get()
        // languageMap must hold both en and de; the !! below throws otherwise.
        val languages = koin.get<InMemoryLanguageSource>().languageMap.value
        for (text in texts) {
            koin.get<HistoryRecorder>().record(
                Translation(TranslationResult(languages["en"]!!, text), TranslationResult(languages["de"]!!, "$text!"))
            )
        }
    }

    /**
     * Returns the first non-null value. idle() runs only tasks that are already due, and about two
     * seconds of sleeping pass before the AssertionError.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun screen(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host)?.childFragmentManager?.fragments?.lastOrNull()

    private fun openHistory(vararg texts: String): HistoryFragment {
        record(*texts)
        (activity as NavigationController).openHistory()
        val history = waitFor { screen() as? HistoryFragment }
        // Waiting for the count to equal the number of recorded texts keeps tests from reading a
        // list that is still loading.
        waitFor { history.adapter!!.takeIf { it.itemCount == texts.size } }
        return history
    }

    /**
     * snapshot() lists the rows the paging adapter has loaded, and each row is reduced to its
     * source text.
     */
    private fun rows(history: HistoryFragment) = history.adapter!!.snapshot().items.map { it.translation.from.text }

    @Test
    fun showsRecordedTranslationsNewestFirst() {
        assertEquals(listOf("two", "one"), rows(openHistory("one", "two")))
    }

    @Test
    fun deletesOneEntry() {
        val history = openHistory("one", "two")
        // Rows are newest first, so the first child is "two", and deleting it leaves "one".
        history.binding.list.getChildAt(0).findViewById<View>(R.id.btn_delete)!!.performClick()
        waitFor { rows(history).takeIf { it == listOf("one") } }
    }

    private fun answerClear(button: Int, history: HistoryFragment) {
        history.binding.toolbar.btnClear.performClick()
        // Any fragment on top other than the history screen is taken to be the clear dialog.
        val dialog = waitFor { screen()?.takeIf { it !is HistoryFragment } }
        dialog.requireView().findViewById<View>(button)!!.performClick()
        waitFor { screen() as? HistoryFragment }
    }

    @Test
    fun clearAllAfterYesShowsTheEmptyState() {
        val history = openHistory("one")
        answerClear(R.id.btn_yes, history)
        waitFor { history.binding.textEmpty.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(0, history.adapter!!.itemCount)
    }

    @Test
    fun clearAllAfterNoKeepsTheList() {
        val history = openHistory("one")
        answerClear(R.id.btn_no, history)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("one"), rows(history))
        assertEquals(View.INVISIBLE, history.binding.textEmpty.visibility)
    }

    @Test
    fun tappedEntryOpensInTheTranslator() {
        val history = openHistory("one")
        // Tapping the "one" row should put "one" in the input and "one!" in the output, the text
        // that record stored as its translation.
        history.binding.list.getChildAt(0).performClick()
        val translator = waitFor { screen() as? TextTranslatorFragment }
        val input = translator.childFragmentManager.findFragmentById(R.id.input_field) as TextInputFragment
        val output = translator.childFragmentManager.findFragmentById(R.id.output_field) as TextOutputFragment
        waitFor { input.binding.inputField.text.toString().takeIf { it == "one" } }
        assertEquals("one!", output.binding.outputField.text.toString())
    }
}
