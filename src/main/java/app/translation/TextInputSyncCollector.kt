package app.translation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.translator.TextInputFragment

// Hands every value of the flow to the input fragment.
internal suspend fun TextInputSyncCollector(flow: Flow<*>, fragment: TextInputFragment) =
    flow.collectLatest { InputCountryUpdater(it, fragment) }
