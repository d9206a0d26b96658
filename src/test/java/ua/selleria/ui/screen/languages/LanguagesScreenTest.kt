/*
 * Checks the language picker, opened both from the translator's language bar and directly through
 * navigation, using the looper-driven waitUntil and row tapping from the shared helpers. The first
 * test searches, picks Ukrainian as the target, then builds a second activity to show the pick was
 * kept as the first recent entry. The second test runs a search with no match. Koin is stopped
 * after each test.
 */
package ua.selleria.ui.screen.languages

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.languages.tasks.HeaderItem
import app.languages.tasks.LangItem
import lang.ui.LangAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.MainActivity

@RunWith(RobolectricTestRunner::class)
class LanguagesScreenTest {

    @After
    fun stop() = stopKoin()

    /**
     * Null while the current screen shows no language bar, so callers check it before reading
     * names.
     */
    private fun MainActivity.bar(): View? = findViewById<View>(R.id.lang_selector)

    private fun MainActivity.barName(side: Int): String =
        bar()!!.requireViewById<View>(side).requireViewById<TextView>(R.id.display_name).text.toString()

    private fun MainActivity.languagesScreen() = currentScreen() as LanguagesFragment

    private fun MainActivity.shownItems() = (languagesScreen().binding.list.adapter as LangAdapter).currentList

    private fun openTranslator(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.nav_to_translator)
        // The target name is empty until languages load, so the wait needs both the bar and its
        // name.
        waitUntil { activity.bar() != null && activity.barName(R.id.to).isNotEmpty() }
        return activity
    }

    @Test
    fun pickingUkrainianAsTargetShowsItOnTheBarAndFirstInRecentsAfterRestart() {
        val activity = openTranslator()
        activity.bar()!!.requireViewById<View>(R.id.to).performClick()
        waitUntil { activity.currentScreen() is LanguagesFragment && activity.shownItems().isNotEmpty() }

        activity.languagesScreen().binding.searchView.inputField.setText("ukr")
        // Searching "ukr" must leave exactly one language row, Ukrainian; any header item maps to
        // null and would break the equality.
        waitUntil { activity.shownItems().map { (it as? LangItem)?.language?.name } == listOf("Ukrainian") }
        activity.languagesScreen().binding.list.tapLanguage("uk")
        waitUntil { activity.bar() != null && activity.barName(R.id.to) == "Ukrainian" }
        activity.finish()

        // The new activity built after finish() can show the pick only if it was stored: the list
        // opened with arg_target 1 must start with HeaderItem(1) and then uk.
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        restarted.navController.navigate(R.id.nav_to_languages, bundleOf("arg_target" to 1))
        waitUntil { restarted.currentScreen() is LanguagesFragment && restarted.shownItems().isNotEmpty() }
        assertEquals(HeaderItem(1), restarted.shownItems()[0])
        assertEquals("uk", (restarted.shownItems()[1] as LangItem).language.code)
    }

    @Test
    fun searchWithoutMatchShowsAnEmptyList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.nav_to_languages, bundleOf("arg_target" to 0))
        waitUntil { activity.currentScreen() is LanguagesFragment && activity.shownItems().isNotEmpty() }
        activity.languagesScreen().binding.searchView.inputField.setText("qqq")
        waitUntil { activity.shownItems().isEmpty() }
        // The search field's clear button stays visible with the unmatched query "qqq" still in
        // place.
        assertEquals(View.VISIBLE, activity.languagesScreen().binding.searchView.btnClear.visibility)
    }
}
