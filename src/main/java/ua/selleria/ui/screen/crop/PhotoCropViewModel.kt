/*
 * Rotations and the crop each read the current image through decode, which turns it upright by its
 * EXIF rotation, and each write a JPEG into the cache directory through save. A rotation replaces
 * imageUri with the new file and emits it on uriFlow. A crop reads imageUri and the last bounds
 * given to setCropBounds, sets statusFlow to PROGRESS while it runs, and emits the cropped file's
 * uri on resultFlow. Decoding and saving run on the IO dispatcher, and the flow updates run in the
 * view model scope.
 */
package ua.selleria.ui.screen.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the image being cropped (argument "arg_image_uri"): turns it by quarter turns into new
 * cache files and crops it to the bounds, given as fractions of the image, into cropped_image.jpg.
 * New images keep the source's EXIF image description.
 */
class PhotoCropViewModel(savedStateHandle: SavedStateHandle, private val context: Context) : ViewModel() {

    enum class Status { IDLE, PROGRESS }

    sealed class ViewState {
        class Applied(val croppedImageUri: Uri) : ViewState()
    }

    /**
     * imageUri is replaced after each rotation, so later rotations and crops start from the latest
     * turned file.
     */
    private var imageUri: Uri = Uri.parse(savedStateHandle.get<String>("arg_image_uri") ?: "")
    private var turns = 0
    /**
     * The bounds are fractions of the image's width and height and start as the whole image.
     * setCropBounds copies the given rect into this one, so the caller may reuse its RectF.
     */
    private val bounds = RectF(0f, 0f, 1f, 1f)

    val uriFlow = MutableSharedFlow<Uri>()
    val statusFlow = MutableStateFlow(Status.IDLE)
    val resultFlow = MutableSharedFlow<ViewState>()

    fun rotateLeft() = rotate(-90f)

    fun rotateRight() = rotate(90f)

    fun setCropBounds(rect: RectF) {
        bounds.set(rect)
    }

    fun crop() {
        viewModelScope.launch {
            statusFlow.value = Status.PROGRESS
            try {
                val source = imageUri
                val cropped = withContext(Dispatchers.IO) {
                    val bitmap = decode(source)
                    val w = bitmap.width
                    val h = bitmap.height
                    // The fractions become pixels and are truncated toward zero; for example, left
                    // 0.25 on an image 1000 pixels wide gives 250.
                    val r = Rect((bounds.left * w).toInt(), (bounds.top * h).toInt(), (bounds.right * w).toInt(), (bounds.bottom * h).toInt())
                    // intersect clips the rect to the bitmap; when the rect lies wholly outside
                    // it, the whole image is used instead.
                    if (!r.intersect(0, 0, w, h)) r.set(0, 0, w, h)
                    save(Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height()), source, "cropped_image.jpg")
                }
                // The result is emitted only after the file is written. An IOException skips the
                // emit, and finally still sets IDLE.
                resultFlow.emit(ViewState.Applied(cropped))
            } catch (e: IOException) {
                // An unreadable image is not cropped.
            } finally {
                statusFlow.value = Status.IDLE
            }
        }
    }

    private fun rotate(degrees: Float) {
        val source = imageUri
        // The name alternates between rotated_image_1 and rotated_image_0, so consecutive turns
        // write different files: the first turn writes _1, the second _0, and the third _1 again.
        val name = "rotated_image_${++turns % 2}.jpg"
        viewModelScope.launch {
            val rotated = try {
                // degrees is applied after decode has already made the image upright; for example,
                // rotateLeft passes -90 for a counter-clockwise quarter turn.
                withContext(Dispatchers.IO) { save(turn(decode(source), degrees), source, name) }
            } catch (e: IOException) {
                return@launch
            }
            // imageUri changes only after the file is saved, so a failed turn leaves both imageUri
            // and uriFlow untouched.
            imageUri = rotated
            uriFlow.emit(rotated)
        }
    }

    /** Decodes the image upright, as its EXIF orientation says. */
    private fun decode(source: Uri): Bitmap {
        val resolver = context.contentResolver
        // The stream is opened twice, because BitmapFactory consumes the first one and
        // ExifInterface reads the orientation from a fresh one. A null stream for the pixels
        // becomes an IOException, while a null stream for EXIF counts as no rotation.
        val bitmap = resolver.openInputStream(source)?.use(BitmapFactory::decodeStream)
            ?: throw IOException("No image at $source")
        val degrees = resolver.openInputStream(source)?.use { ExifInterface(it).rotationDegrees } ?: 0
        return if (degrees == 0) bitmap else turn(bitmap, degrees.toFloat())
    }

    private fun turn(bitmap: Bitmap, degrees: Float): Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)

    private fun save(bitmap: Bitmap, source: Uri, name: String): Uri {
        val file = File(context.cacheDir, name)
        // Bitmap.compress writes no EXIF, so the saved file carries no orientation tag and its
        // pixels are already upright when decode reads it later.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // Only the image description is carried over from the source. It is written into the new
        // file after the pixels, because ExifInterface edits a JPEG that already exists.
        val description = context.contentResolver.openInputStream(source)?.use {
            ExifInterface(it).getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION)
        }
        if (description != null) {
            ExifInterface(file).apply {
                setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, description)
                saveAttributes()
            }
        }
        return Uri.fromFile(file)
    }
}
