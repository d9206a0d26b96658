/*
 * Drives the camera screen inside a fully started MainActivity under Robolectric, starting from
 * the home screen's camera button. openFromHome runs before every test: it stores the en→uk
 * language pair, registers one back camera, grants the camera permission and waits until the
 * screen has bound its ImageCapture. The tests click real views, answer the gallery picker through
 * the shadow activity, and poll with waitFor until the crop and translator screens show the
 * expected state. pickFromGallery is the shared route onto the crop screen, and close stops the
 * global Koin context after every test.
 */
package ua.selleria.ui.screen.camera

import ua.selleria.ui.screen.addBackCamera
import ua.selleria.ui.screen.idle
import ua.selleria.ui.screen.waitFor
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.monetization.AdManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import ua.selleria.ui.screen.crop.PhotoCropFragment
import ua.selleria.ui.screen.translator.TextInputFragment
import ua.selleria.ui.screen.translator.TextOutputFragment

/** The camera screen, opened from the home screen of the running app, and the crop screen behind it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CameraFragmentTest {
    @get:Rule val translation = TranslationStandInRule()
    // Made on first use, after the rule has set the service address.
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private lateinit var main: MainActivity

    @Before
    fun openFromHome() {
        // commit() returns only after the pair is written, so it is stored before the activity
        // below is built.
        app.getSharedPreferences("preferred_languages", Context.MODE_PRIVATE).edit()
            .putString("from", "en").putString("to", "uk").commit()
        // One back camera, as the screen binds the back camera; the camera permission is granted.
        addBackCamera()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // setup() takes the activity through create, start and resume, so the home screen's views
        // exist for the click that follows.
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idle()
        click(R.id.camera)
        // The screen counts as ready only once the last fragment is a CameraFragment whose
        // imageCapture is non-null.
        waitFor("the camera bound") { (screen() as? CameraFragment)?.imageCapture != null }
    }

    @After
    fun close() {
        // Runs after every test, so each test begins with no global Koin context; the tests read
        // objects from it through GlobalContext.get().
        GlobalContext.stopKoin()
    }

    private fun click(id: Int) = main.requireViewById<View>(id).performClick()

    /**
     * The nav host's last child fragment is the screen on top; last() throws if the host holds
     * none.
     */
    private fun screen(): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.fragments.last()

    /**
     * Robolectric records the drawable resource the flash button's image came from, so the icon
     * can be compared by resource id.
     */
    private fun flashIcon() = shadowOf(main.requireViewById<ImageView>(R.id.flash_button).drawable).createdFromResId

    /** Taps the gallery button and answers the photo picker with a 400x200 JPEG carrying [text] in its EXIF. */
    private fun pickFromGallery(text: String?) {
        click(R.id.gallery_button)
        var picker: Intent? = null
        // Each read of nextStartedActivityForResult removes that entry, so the intent is kept in
        // picker on the poll that finds it; receiveResult below needs that same intent.
        waitFor("the picker") { shadowOf(main).nextStartedActivityForResult?.intent?.also { picker = it } != null }
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker!!.action)
        val file = File(app.cacheDir, "picked.jpg")
        // A blank 400x200 bitmap is saved as a JPEG at quality 90; the recognition test's crop
        // check relies on its landscape shape.
        file.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // When text is null nothing is written, which gives an image without a description for the
        // recognition-error test.
        if (text != null) ExifInterface(file).apply { setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, text); saveAttributes() }
        val uri = Uri.fromFile(file)
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        waitFor("the crop screen") { screen() is PhotoCropFragment }
        assertEquals(uri.toString(), screen().requireArguments().getString("arg_image_uri"))
    }

    @Test
    fun flashTogglesTheIconGalleryOpensThePickerAndBackLeaves() {
        val camera = screen() as CameraFragment
        click(R.id.flash_button)
        // Each tap flips the mode. The first tap turns ImageCapture's flash on and shows ic_flash,
        // and the second shows ic_flash_off again.
        waitFor("flash on") { flashIcon() == R.drawable.ic_flash }
        assertEquals(ImageCapture.FLASH_MODE_ON, camera.imageCapture!!.flashMode)
        click(R.id.flash_button)
        waitFor("flash off") { flashIcon() == R.drawable.ic_flash_off }

        click(R.id.gallery_button)
        // Only the picker's launch is awaited; no result is sent back, so the camera screen stays
        // open for the back button.
        waitFor("the picker") { shadowOf(main).nextStartedActivityForResult?.intent?.action == MediaStore.ACTION_PICK_IMAGES }
        // The app-open ad is not shown when the app comes back from the picker.
        assertTrue(GlobalContext.get().get<AdManager>().pendingShow)

        click(R.id.back_button)
        waitFor("home") { main.navController.currentDestination!!.id == R.id.screen_home }
    }

    @Test
    fun leavingBeforeTheCameraIsReadyIsSafe() {
        val screens = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager
        main.navigateBack()
        idle()
        // A fresh provider: the listener of the screen opened next runs only after the screen has closed.
        val shutdown = ProcessCameraProvider.getInstance(app).get().shutdownAsync()
        waitFor("the provider shut down") { shutdown.isDone }
        // executePendingTransactions runs the navigation at once, so the camera screen is created
        // and left before the provider future can complete.
        main.openCamera()
        screens.executePendingTransactions()
        val camera = screen() as CameraFragment
        main.navigateBack()
        screens.executePendingTransactions()
        val provider = ProcessCameraProvider.getInstance(app)
        // Waiting for the provider future and then idling lets the closed screen's provider
        // listener run.
        waitFor("the provider") { provider.isDone }
        idle()
        // A null imageCapture shows that the screen bound nothing after it closed, and the app is
        // still on home.
        assertNull(camera.imageCapture)
        assertEquals(R.id.screen_home, main.navController.currentDestination!!.id)
    }

    @Test
    fun pickedImageIsCroppedRecognizedAndTranslated() {
        pickFromGallery("hello")
        // The turned copy carries the text on; uCrop's own view does not decode it under Robolectric.
        click(R.id.btn_rotate_right)
        val turned = File(app.cacheDir, "rotated_image_1.jpg")
        // runCatching turns a missing or half-written file into false, so the poll retries until
        // the rotated copy carries the description.
        waitFor("the turned image") { runCatching { ExifInterface(turned).getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION) == "hello" }.getOrDefault(false) }
        // Ten rounds of idling with 20 ms pauses let outstanding main-looper and background work
        // finish before the crop is confirmed.
        repeat(10) { idle(); Thread.sleep(20) }

        click(R.id.btn_finish)
        waitFor("the translator") { main.navController.currentDestination!!.id == R.id.screen_translator }
        val translator = screen()
        val input = translator.childFragmentManager.findFragmentById(R.id.input_field) as TextInputFragment
        val output = translator.childFragmentManager.findFragmentById(R.id.output_field) as TextOutputFragment
        // Both fields must match: hello from the file's EXIF in the input, and its translation for
        // the en→uk pair in the output.
        waitFor("the recognized text translated") {
            input.binding.inputField.text.toString() == "hello" && output.binding.outputField.text.toString() == "привіт"
        }
        // The whole turned image was cropped: the landscape picture came out portrait.
        val cropped = BitmapFactory.decodeFile(File(app.cacheDir, "cropped_image.jpg").path)
        // Rotating the 400x200 image once swaps its sides, so a crop of the whole image is 200
        // wide and 400 high.
        assertEquals(200 to 400, cropped.width to cropped.height)
    }

    @Test
    fun imageWithoutTextShowsTheRecognitionError() {
        pickFromGallery(null)
        click(R.id.btn_finish)
        waitFor("the error toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_text_recognition) }
        // With no description in the picked file, the error toast shows and navigation stays on
        // the crop screen.
        assertEquals(R.id.screen_crop, main.navController.currentDestination!!.id)
    }
}
