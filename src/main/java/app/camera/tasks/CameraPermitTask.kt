package app.camera.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.camera.CameraFragment

/**
 * Passes flow and a CameraPermitHandler for fragment to w7.a_2.r; scope is unused.
 */
class CameraPermitTask(
    private val flow: Flow<*>,
    private val fragment: CameraFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        w7.a_2.r(flow, CameraPermitHandler(fragment))
    }
}
