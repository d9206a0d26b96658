package app.camera.tasks

import androidx.lifecycle.x_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.camera.CameraFragment

/**
 * Hands owner and a new CameraStateCollector over the same flow and fragment to u.d_2.x.
 */
class CameraLifecycleLauncher(
    private val owner: x_2,
    private val flow: Flow<*>,
    private val fragment: CameraFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        u.d_2.x(owner, CameraStateCollector(flow, fragment))
    }
}
