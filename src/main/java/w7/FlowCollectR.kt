package w7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** collectLatest in the call form the chat helpers use; action is a suspending function of one value. */
@Suppress("UNCHECKED_CAST")
suspend fun r(flow: Flow<*>, action: Any) = flow.collectLatest(action as suspend (Any?) -> Unit)
