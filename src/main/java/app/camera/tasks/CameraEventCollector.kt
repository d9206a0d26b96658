package app.camera.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.camera.CameraFragment

/**
 * Passes flow and a CameraEventHandler for fragment to collectLatest; scope is unused.
 */
class CameraEventCollector(
    private val flow: Flow<*>,
    private val fragment: CameraFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collectLatest(CameraEventHandler(fragment))
    }
}
