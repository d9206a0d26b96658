/*
 * Exercises the conversation screen inside a started MainActivity, entered through home's stt
 * button with en→de stored as the language pair. record presses one of the two record buttons,
 * answers the speech recognizer through the shadow activity, and waits until a new row is bound.
 * The tests then use that row's copy, speak and delete buttons, or clear the whole list through
 * its dialog. Every wait goes through waitUntil, which advances the main looper while background
 * work runs, and tearDown stops Koin after each test.
 */
package ua.selleria.ui.screen.chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import translate.standin.TranslationStandInRule
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.MainActivity

/**
 * The conversation screen as the app opens it: home's voice entry, the recognizer answered through
 * the activity result, translations by the translation stand-in, rows kept in Room.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h900dp")
class ChatFragmentTest {
    @get:Rule val translation = TranslationStandInRule()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("preferred_languages", Context.MODE_PRIVATE).edit()
            .putString("from", "en").putString("to", "de").commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        v(R.id.stt).performClick()
        waitUntil { current() is ChatFragment }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Dialog fragments shown over the chat also land in this list, so the last entry may be the
     * clear dialog rather than the chat.
     */
    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()

    private fun chat() = current() as ChatFragment

    private fun messages() = v(R.id.messages) as RecyclerView

    private fun v(id: Int): View = activity.findViewById(id)!!

    /**
     * The condition is checked first. Each round then advances the paused main looper's clock by
     * 20 ms and sleeps 10 ms so background threads progress, and the helper fails with "timed out"
     * after 10 s of wall time.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun toast(id: Int) = waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(id) }

    /** Presses a record button and answers the recognizer with text; returns the recognizer's intent. */
    private fun record(button: Int, text: String): Intent {
        val rows = messages().adapter!!.itemCount
        v(button).performClick()
        var started: Intent? = null
        waitUntil {
            // Each read removes an entry from the queue of started activities, so launches other
            // than the recognizer are skipped until its intent appears.
            started = shadowOf(activity).nextStartedActivityForResult?.intent
            started?.action == RecognizerIntent.ACTION_RECOGNIZE_SPEECH
        }
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text))
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result)
        // Waits for both a row count above the earlier one and a bound holder at position 0, which
        // rowText and clickInRow need.
        waitUntil { messages().adapter!!.itemCount > rows && messages().findViewHolderForAdapterPosition(0) != null }
        return started!!
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so these helpers
     * throw for rows off screen.
     */
    private fun rowText(position: Int, id: Int): String =
        messages().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.TextView>(id)!!.text.toString()

    private fun clickInRow(position: Int, id: Int) =
        messages().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!.performClick()

    @Test
    fun recordFirstTranslatesIntoSecondLanguageOnTheLeft() {
        waitUntil { v(R.id.text_empty).visibility == View.VISIBLE }
        val intent = record(R.id.btn_record_first, "hello")
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, intent.action)
        // The first button asks the recognizer for en and shows the de translation with view type
        // 0. The next test checks the mirror case: de to en, with view type 1.
        assertEquals("en", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals("hallo", rowText(0, R.id.to_text))
        assertEquals(0, messages().adapter!!.getItemViewType(0))
        // Once a row exists, the empty text becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, v(R.id.text_empty).visibility)
    }

    @Test
    fun recordSecondTranslatesIntoFirstLanguageOnTheRight() {
        val intent = record(R.id.btn_record_second, "hallo")
        assertEquals("de", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals("hello", rowText(0, R.id.to_text))
        assertEquals(1, messages().adapter!!.getItemViewType(0))
    }

    @Test
    fun recordWithoutRecognizerShowsError() {
        // Robolectric now fails any start of an activity that nothing resolves, as on a device
        // with no speech recognizer.
        shadowOf(activity.application).checkActivities(true)
        v(R.id.btn_record_first).performClick()
        toast(R.string.error_no_voice_recognizer)
    }

    @Test
    fun copyPutsTranslationOnClipboard() {
        record(R.id.btn_record_first, "hello")
        clickInRow(0, R.id.btn_copy)
        toast(R.string.text_copied)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hallo", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun speakSaysTranslation() {
        record(R.id.btn_record_first, "hello")
        clickInRow(0, R.id.btn_speak)
        val tts = chat().tts.textToSpeech
        // isInitialized is checked first, so the poll never creates the lazy TextToSpeech itself;
        // the shadow records the last text spoken.
        waitUntil { tts.isInitialized() && shadowOf(tts.value).lastSpokenText == "hallo" }
    }

    @Test
    fun deleteRemovesMessage() {
        record(R.id.btn_record_first, "hello")
        clickInRow(0, R.id.btn_delete)
        toast(R.string.chat_deleted)
        waitUntil { messages().adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, v(R.id.img_empty).visibility)
    }

    @Test
    fun clearAfterYesRemovesAllMessages() {
        record(R.id.btn_record_first, "hello")
        record(R.id.btn_record_second, "hallo")
        assertEquals(View.VISIBLE, v(R.id.btn_clear).visibility)
        v(R.id.btn_clear).performClick()
        waitUntil { current() is DialogFragment }
        val dialog = current() as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.btn_yes)!!.performClick()
        toast(R.string.chat_cleared)
        waitUntil { messages().adapter!!.itemCount == 0 }
        assertEquals(View.INVISIBLE, v(R.id.btn_clear).visibility)
        // chat() casts the top fragment, so a non-null view here also shows that the dialog is
        // gone and the chat is on top again.
        assertNotNull(chat().view)
    }
}
