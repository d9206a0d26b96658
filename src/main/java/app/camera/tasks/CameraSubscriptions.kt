package app.camera.tasks

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.camera.CameraFragment

/** Runs a CameraLifecycleLauncher for the fragment's view: the flash state is applied while STARTED. */
suspend fun CameraLifecycleSubscription(flow: Flow<*>, fragment: CameraFragment) =
    coroutineScope { CameraLifecycleLauncher(fragment.viewLifecycleOwner, flow, fragment).invoke(this) }

/** Runs a CameraPermitLauncher for the fragment's view: the screen's events are handled while STARTED. */
suspend fun CameraPermitSubscription(flow: Flow<*>, fragment: CameraFragment) =
    coroutineScope { CameraPermitLauncher(fragment.viewLifecycleOwner, flow, fragment).invoke(this) }
