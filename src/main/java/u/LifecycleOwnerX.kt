package u

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/** repeatOnLifecycle(STARTED) for a suspending block, in the call form the chat helpers use. */
suspend fun x(owner: LifecycleOwner, block: suspend () -> Unit) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
