package app.camera.tasks

import events.StartEvent
import kotlinx.coroutines.CoroutineScope

class CameraStartTask(
    private val viewModel: CameraViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        // The event is emitted only once per view model.
        if (!vm.started) {
            // started is set before emit suspends, so a repeat launch during emission skips the
            // event.
            vm.started = true
            vm.events.emit(StartEvent())
        }
    }
}
