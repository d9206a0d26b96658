package app.chat.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs block each time lifecycleOwner reaches STARTED and cancels it when it stops.
 */
internal suspend fun repeatWhileStarted(lifecycleOwner: LifecycleOwner, block: suspend () -> Unit) =
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
