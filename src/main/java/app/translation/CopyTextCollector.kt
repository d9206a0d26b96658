package app.translation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.translator.TextOutputFragment

// Hands every value of the flow to the output fragment.
@Suppress("UNCHECKED_CAST")
internal suspend fun CopyTextCollector(flow: Flow<*>, fragment: TextOutputFragment) =
    flow.collectLatest(CopyTextCoroutine(null, fragment) as suspend (Any?) -> Unit)
