package app.translation

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import lifecycle.collectOnLifecycle
import ua.selleria.ui.screen.translator.TextInputFragment

// Runs the flow collection through the lifecycle-bound helper.
internal suspend fun InputLanguageLifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<*>,
    fragment: TextInputFragment,
) =
    lifecycleOwner.collectOnLifecycle { InputLanguageCollector(flow, fragment) }
