package app.chat.coroutines

import androidx.lifecycle.LifecycleOwner
import u.x

/**
 * Runs block each time lifecycleOwner reaches STARTED and cancels it when it stops.
 */
internal suspend fun repeatWhileStarted(lifecycleOwner: LifecycleOwner, block: suspend () -> Unit) = x(lifecycleOwner, block)
