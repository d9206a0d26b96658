package app.camera.tasks

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.camera.CameraFragment

/** Runs a CameraFlashLauncher for the fragment's view: the flash state is applied while STARTED. */
suspend fun collectFlashState(flow: Flow<*>, fragment: CameraFragment) =
    coroutineScope { CameraFlashLauncher(fragment.viewLifecycleOwner, flow, fragment).invoke(this) }

/** Runs a CameraEventLauncher for the fragment's view: the screen's events are handled while STARTED. */
suspend fun collectCameraEvents(flow: Flow<*>, fragment: CameraFragment) =
    coroutineScope { CameraEventLauncher(fragment.viewLifecycleOwner, flow, fragment).invoke(this) }
