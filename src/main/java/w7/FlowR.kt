package w7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** collectLatest under the name the compiled code gives it. */
suspend fun <T> Flow<T>.r(action: suspend (T) -> Unit) = collectLatest(action)
