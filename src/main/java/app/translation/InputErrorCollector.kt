package app.translation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.translator.TextInputFragment

// Hands every value of the flow to the input fragment.
@Suppress("UNCHECKED_CAST")
internal suspend fun InputErrorCollector(flow: Flow<*>, fragment: TextInputFragment) =
    flow.collectLatest(InputPulseUpdater(null, fragment) as suspend (Any?) -> Unit)
