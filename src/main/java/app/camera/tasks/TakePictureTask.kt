package app.camera.tasks

import events.StartEvent
import kotlinx.coroutines.CoroutineScope

class TakePictureTask(
    private val viewModel: CameraViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The event is emitted only while no capture is in progress.
        if (!viewModel.capturing) {
            // capturing is set before emit suspends, so a repeat launch during emission skips the
            // event.
            viewModel.capturing = true
            viewModel.events.emit(StartEvent())
        }
    }
}
