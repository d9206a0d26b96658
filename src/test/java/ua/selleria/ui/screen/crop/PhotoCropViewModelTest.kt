package ua.selleria.ui.screen.crop

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.SavedStateHandle
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoCropViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun image(): Uri {
        val file = File(context.cacheDir, "source.jpg")
        file.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, "hello"); saveAttributes() }
        return Uri.fromFile(file)
    }

    private fun <T> awaitOnMain(block: suspend () -> T, action: () -> Unit): T = runBlocking {
        val result = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { block() }
        action()
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        result.await()
    }

    @Test
    fun rotationTurnsTheImageAndApplyCropsToTheBoundsKeepingItsText() {
        val vm = PhotoCropViewModel(SavedStateHandle(mapOf("arg_image_uri" to image().toString())), context)

        val rotated = awaitOnMain({ vm.uriFlow.first() }) { vm.right() }
        val turned = BitmapFactory.decodeFile(rotated.path)
        assertEquals(200 to 400, turned.width to turned.height)

        vm.setCropBounds(RectF(0f, 0.5f, 0.5f, 1f))
        val state = awaitOnMain({ vm.resultFlow.first() }) { vm.apply() }
        val cropped = (state as PhotoCropViewModel.ViewState.Applied).croppedImageData
        val bitmap = BitmapFactory.decodeFile(cropped.path)
        assertEquals(100 to 200, bitmap.width to bitmap.height)
        assertEquals("hello", ExifInterface(cropped.path!!).getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION))
        assertEquals(PhotoCropViewModel.Status.IDLE, vm.cropFlow.value)
    }
}
