package app.camera.tasks

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import ua.selleria.ext.navigator
import kotlinx.coroutines.launch
import ua.selleria.ui.screen.camera.CameraFragment

/**
 * kind picks the action: 0 goes back, 1 takes a picture, 2 toggles flash, and any value other than
 * 0, 1 or 2 opens the image picker.
 */
class CameraClickListener(
    private val fragment: CameraFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.navigator().navigateBack()
            }
            1 -> {
                val vm = fragment.cameraViewModel
                vm.viewModelScope.launch(block = TakePictureTask(vm))
            }
            2 -> {
                // Only toggles the flash state once the camera is bound.
                if (fragment.imageCapture != null) {
                    val flashEnabled = fragment.cameraViewModel.flashEnabled
                    flashEnabled.value = !flashEnabled.value
                }
            }
            else -> {
                fragment.adManager.value.pendingShow = true
                // The picker offers still images only, never videos.
                val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                fragment.pickImageLauncher.launch(request)
            }
        }
    }
}
