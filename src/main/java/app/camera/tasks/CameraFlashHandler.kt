package app.camera.tasks

import ua.selleria.ui.screen.camera.CameraFragment

/** Applies each flash state to the fragment's icon and capture mode. */
class CameraFlashHandler(
    private val fragment: CameraFragment,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        fragment.setFlash(value as Boolean)
    }
}
