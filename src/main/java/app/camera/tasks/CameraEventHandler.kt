package app.camera.tasks

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import events.StartEvent
import java.io.File
import ua.selleria.ui.screen.camera.CameraFragment

/**
 * Handles the camera screen's events: a button's kind runs that CameraClickListener action; a
 * StartEvent takes a picture into the cache and opens the crop screen with it. The capture
 * request ends (capturing = false) once the picture is saved or has failed.
 */
class CameraEventHandler(
    private val fragment: CameraFragment,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        if (event is Int) CameraClickListener(fragment, event).onClick(null)
        if (event !is StartEvent) return
        val vm = fragment.cameraViewModel
        val capture = fragment.imageCapture
        if (capture == null) {
            vm.capturing = false
            return
        }
        val file = File(fragment.requireContext().cacheDir, "captured_image.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        capture.takePicture(options, fragment.cameraExecutor, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                fragment.mainHandler.post {
                    vm.capturing = false
                    if (fragment.isAdded) fragment.openCropScreen(Uri.fromFile(file))
                }
            }

            override fun onError(exception: ImageCaptureException) {
                fragment.mainHandler.post { vm.capturing = false }
            }
        })
    }
}
