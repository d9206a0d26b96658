package app.camera.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Camera screen state: the flash toggle and the screen's events. A button's event is the
 * CameraClickListener kind that CameraEventHandler runs for it (0 back, 2 flash, 3 gallery);
 * taking a picture goes through TakePictureTask.
 */
class CameraViewModel : ViewModel() {
    /** True from a capture request until the picture is saved or has failed. */
    var capturing = false
    val events = MutableSharedFlow<Any>()
    val flashEnabled = MutableStateFlow(false)

    fun onBackButtonClicked() = emit(0)

    fun onTakePictureButtonClicked() {
        viewModelScope.launch(block = TakePictureTask(this))
    }

    fun onFlashButtonClicked() = emit(2)

    fun onGalleryButtonClicked() = emit(3)

    private fun emit(kind: Int) {
        viewModelScope.launch { events.emit(kind) }
    }
}
