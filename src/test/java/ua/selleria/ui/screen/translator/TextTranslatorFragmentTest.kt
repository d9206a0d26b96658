/*
 * Robolectric tests that start MainActivity with English and Ukrainian saved as the preferred
 * pair, tap the home screen's text button and then drive the translator screen through its input
 * and output child fragments. The translation rule runs the server that answers translation
 * requests, and waitFor polls until the screen reaches an expected state, because languages,
 * translations and toasts arrive asynchronously. The screen, input and output properties are
 * looked up again on every access rather than cached, so they always reach the fragments that are
 * current at that moment. Koin's global context, which one test also reads for the history, is
 * stopped after each test.
 */
package ua.selleria.ui.screen.translator

import ua.selleria.ui.screen.idle
import ua.selleria.ui.screen.waitFor
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.language.Language
import app.translation.Translation
import app.translation.TranslationResult
import history.HistoryDao
import kotlinx.coroutines.runBlocking
import android.widget.TextView
import ua.selleria.ui.dialog.FullScreenDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import translate.standin.TranslationStandInRule
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.MainActivity

/** The text translator, opened from the home screen of the running app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TextTranslatorFragmentTest {
    /**
     * Runs the translation server for each test; errorsBecomeToasts stops it midway to get a
     * connection error.
     */
    @get:Rule val translation = TranslationStandInRule()
    // Made on first use, after the rule has set the service address.
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private lateinit var main: MainActivity

    @Before
    fun openFromHome() {
        // Written before the activity is built so the screen opens on English to Ukrainian;
        // translateHelloWorld depends on this pair, and commit() writes synchronously.
        app.getSharedPreferences("preferred_languages", Context.MODE_PRIVATE).edit()
            .putString("from", "en").putString("to", "uk").commit()
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // home button below can be clicked.
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idle()
        main.findViewById<View>(R.id.btn_text)!!.performClick()
        idle()
        // Fails every test early if the home button did not open the translator destination.
        assertEquals(R.id.screen_translator, main.navController.currentDestination!!.id)
    }

    @After
    fun close() {
        // Koin keeps its container in global state, so without this one test's modules would still
        // be registered when the next test's application starts.
        GlobalContext.stopKoin()
    }

    /**
     * single() throws unless there is exactly one NavHostFragment and exactly one
     * TextTranslatorFragment inside it.
     */
    private val screen get() = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<TextTranslatorFragment>().single()
    /**
     * Both panes are child fragments of the translator screen, found by their container ids; the
     * cast fails if another fragment type sits there.
     */
    private val input get() = screen.childFragmentManager.findFragmentById(R.id.input_field) as TextInputFragment
    private val output get() = screen.childFragmentManager.findFragmentById(R.id.output_field) as TextOutputFragment
    private val outputText get() = output.binding.outputField.text.toString()

    /**
     * Goes through the same path as a user, typing and pressing send; the answer comes later, so
     * callers wait for it.
     */
    private fun translate(text: String) {
        input.binding.inputField.setText(text)
        input.binding.btnSend.performClick()
    }

    private fun translateHelloWorld() {
        // Waiting for both language names first makes sure the saved pair is loaded before the
        // text is sent.
        waitFor("languages") { input.binding.langName.text == "English" && output.binding.langName.text == "Ukrainian" }
        translate("hello world")
        waitFor("the translation") { outputText == "привіт світ" }
    }

    /**
     * Compares only the most recent toast with the resolved string, so the wait ends as soon as
     * that message is the latest shown.
     */
    private fun waitForToast(res: Int) = waitFor("toast ${app.getString(res)}") { ShadowToast.getTextOfLatestToast() == app.getString(res) }

    @Test
    fun translatesIntoTheOutputPaneAndRecordsHistory() {
        translateHelloWorld()
        // The output container is shown once a translation arrives; clearsTheOutputAndTheInput
        // checks that clearing sets it back to GONE.
        assertEquals(View.VISIBLE, screen.binding.container.visibility)
        // Send is enabled again when the request has finished, so the history is queried only
        // after that point.
        waitFor("send enabled") { input.binding.btnSend.isEnabled }
        val rows = runBlocking { GlobalContext.get().get<HistoryDao>().select(10, 0) }
        // Each row is flattened into its source and target language-text pairs, so one recorded
        // translation gives exactly this two-element list.
        assertEquals(listOf("en" to "hello world", "uk" to "привіт світ"),
            rows.flatMap { listOf(it.fromLang to it.fromText, it.toLang to it.toText) })
    }

    @Test
    fun errorsBecomeToasts() {
        // Text made only of spaces counts as no text.
        translate("   ")
        waitForToast(R.string.error_no_text)
        // With the server stopped, the next request cannot connect and must surface as the
        // connection-error toast.
        translation.server.stop()
        translate("hello")
        waitForToast(R.string.error_connection)
    }

    @Test
    fun restoresATranslationPassedAsArgument() {
        val from = TranslationResult(Language("de", "German"), "Guten Morgen")
        val to = TranslationResult(Language("en", "English"), "Good morning")
        // Opening the translator with a Translation under arg_translation fills both panes and
        // both languages from it, so German replaces the English pair saved in openFromHome.
        main.navController.navigate(R.id.nav_to_translator, bundleOf("arg_translation" to Translation(from, to)))
        waitFor("restored panes") { input.binding.inputField.text.toString() == "Guten Morgen" && outputText == "Good morning" }
        waitFor("restored languages") { input.binding.langName.text == "German" && output.binding.langName.text == "English" }
    }

    @Test
    fun copiesTheTranslation() {
        translateHelloWorld()
        output.binding.btnCopy.performClick()
        waitForToast(R.string.text_copied)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("привіт світ", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun sharesTheTranslationWithTheFooter() {
        translateHelloWorld()
        output.binding.btnShare.performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept the first time it is
        // non-null; reading it again would give null.
        waitFor("the chooser") { shadowOf(main).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text must start with the translation and a blank line; whatever follows is
        // not checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("привіт світ\n\n"))
    }

    @Test
    fun maximizeShowsTheTranslationFullScreen() {
        translateHelloWorld()
        output.binding.btnMaximize.performClick()
        // Runs queued main-looper tasks so the dialog's fragment transaction has committed before
        // the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = output.childFragmentManager.fragments.filterIsInstance<FullScreenDialog>().single()
        assertEquals("привіт світ", dialog.requireView().findViewById<TextView>(R.id.text_field)!!.text.toString())
    }

    @Test
    fun speaksTheTranslation() {
        translateHelloWorld()
        output.binding.btnPlaySound.performClick()
        // textToSpeech is a Lazy; checking isInitialized() first stops the poll itself from
        // creating the engine.
        waitFor("speech") { output.ttsController.textToSpeech.isInitialized() && shadowOf(output.ttsController.textToSpeech.value).lastSpokenText == "привіт світ" }
        // The engine must be set to the output language, Ukrainian in this setup.
        assertEquals("uk", shadowOf(output.ttsController.textToSpeech.value).currentLanguage.language)
    }

    @Test
    fun clearsTheOutputAndTheInput() {
        translateHelloWorld()
        output.binding.btnClear.performClick()
        waitFor("output hidden") { screen.binding.container.visibility == View.GONE }
        input.binding.btnClear.performClick()
        idle()
        assertEquals("", input.binding.inputField.text.toString())
        // With the field empty, the input's clear button is hidden.
        assertEquals(View.GONE, input.binding.btnClear.visibility)
    }

    @Test
    fun pastesAtTheCursor() {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "big "))
        input.binding.inputField.setText("hello")
        // Cursor at 0 with nothing selected, so the paste inserts before "hello", giving "big
        // hello".
        input.binding.inputField.setSelection(0)
        input.binding.btnPaste.performClick()
        idle()
        assertEquals("big hello", input.binding.inputField.text.toString())
        // A selection made backwards is replaced as well.
        input.binding.inputField.setSelection(9, 4)
        // setSelection(9, 4) selects "hello" in "big hello" from its end back to index 4;
        // replacing it with "big " gives "big big ".
        input.binding.btnPaste.performClick()
        idle()
        assertEquals("big big ", input.binding.inputField.text.toString())
    }

    @Test
    fun swapsTextsWithLanguages() {
        translateHelloWorld()
        // The arrow swaps the languages and the two texts together.
        screen.binding.languagePair.arrow.performClick()
        waitFor("swapped texts") { input.binding.inputField.text.toString() == "привіт світ" && outputText == "hello world" }
        waitFor("swapped languages") { input.binding.langName.text == "Ukrainian" && output.binding.langName.text == "English" }
    }

    @Test
    fun voiceInputGoesIntoTheField() {
        waitFor("languages") { input.binding.langName.text == "English" }
        input.binding.btnVoice.performClick()
        idle()
        // Takes the recognizer request the button started, including its request code, so the
        // result can be fed back to it below.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // The recognizer is asked for the input language, English here.
        assertEquals("en", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Delivers RESULT_OK as if the recognizer had answered; the recognized phrase must replace
        // the field's text.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good morning")))
        idle()
        assertEquals("good morning", input.binding.inputField.text.toString())

        // Makes Robolectric throw for intents that no installed activity resolves, so with no
        // speech recognizer present the second tap must show the no-recognizer toast.
        shadowOf(app).checkActivities(true)
        input.binding.btnVoice.performClick()
        waitForToast(R.string.error_no_voice_recognizer)
    }
}
