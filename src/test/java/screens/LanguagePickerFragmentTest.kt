/*
 * Drives the camera screen's language selector in a full MainActivity. The test opens the popup,
 * filters the language list by typed text and taps a language. It then checks that the selector
 * text, the view model's target language and the popup state all follow. Koin is stopped after the
 * test so no global context is left for the next one.
 */
package screens

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.languages.tasks.LangItem
import lang.ui.LangAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.MainActivity
import ua.selleria.ui.screen.addBackCamera
import ua.selleria.ui.screen.camera.CameraFragment
import ua.selleria.ui.screen.languages.currentScreen
import ua.selleria.ui.screen.languages.tapLanguage
import ua.selleria.ui.screen.languages.waitUntil

@RunWith(RobolectricTestRunner::class)
class LanguagePickerFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun popupPicksTheTargetLanguageOnTheCameraScreen() {
        // One back camera on the device, as the camera screen binds the back camera.
        addBackCamera()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.nav_to_camera)
        // The screen is used only once CameraFragment has its imageCapture. The same screen is
        // then cast to LanguagePickerFragment, so the camera screen has to be one for the test to
        // pass.
        waitUntil { (activity.currentScreen() as? CameraFragment)?.imageCapture != null }
        val screen = activity.currentScreen() as LanguagePickerFragment
        val selector = activity.requireViewById<View>(R.id.selector)

        selector.performClick()
        assertTrue(screen.popup.isShowing)
        val popupView = screen.popup.contentView
        val list = popupView.requireViewById<RecyclerView>(R.id.languages)
        popupView.requireViewById<EditText>(R.id.input_field).setText("ukr")
        // Typing "ukr" must narrow the adapter's list to exactly one LangItem with code uk before
        // the tap. Items of any other kind map to null and would break the match.
        waitUntil { (list.adapter as LangAdapter).currentList.map { (it as? LangItem)?.language?.code } == listOf("uk") }
        list.tapLanguage("uk")

        // The display name updates asynchronously, so the test waits for it before reading the
        // view model.
        waitUntil { selector.requireViewById<TextView>(R.id.display_name).text.toString() == "Ukrainian" }
        assertEquals("uk", screen.viewModel.targetLanguageState.value.code)
        assertFalse(screen.popup.isShowing)
    }
}
