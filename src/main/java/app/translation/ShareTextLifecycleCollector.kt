package app.translation

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import lifecycle.collectOnLifecycle
import ua.selleria.ui.screen.translator.TextOutputFragment

// Runs the flow collection through the lifecycle-bound helper.
internal suspend fun ShareTextLifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<*>,
    fragment: TextOutputFragment,
) =
    lifecycleOwner.collectOnLifecycle { ShareTextCollector(flow, fragment) }
