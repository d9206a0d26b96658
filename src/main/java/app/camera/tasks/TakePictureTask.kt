package app.camera.tasks

import events.StartEvent
import kotlinx.coroutines.CoroutineScope

class TakePictureTask(
    private val viewModel: CameraViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        // The event is emitted only while no capture is in progress.
        if (!vm.capturing) {
            // capturing is set before emit suspends, so a repeat launch during emission skips the
            // event.
            vm.capturing = true
            vm.events.emit(StartEvent())
        }
    }
}
