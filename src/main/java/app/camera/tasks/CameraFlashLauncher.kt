package app.camera.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.camera.CameraFragment

/**
 * Hands owner and a new CameraFlashCollector over the same flow and fragment to repeatOnLifecycle while STARTED.
 */
class CameraFlashLauncher(
    private val owner: LifecycleOwner,
    private val flow: Flow<*>,
    private val fragment: CameraFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, CameraFlashCollector(flow, fragment))
    }
}
