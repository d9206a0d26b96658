package app.translation

import coroutines.SuspendStateMachine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.translator.TextInputFragment

/**
 * Coroutine body that passes [flow] and a [PulseResetCoroutine] to `collectLatest`.
 */
class PulseResetCollector(
    val flow: Flow<Any?>,
    continuation: Continuation<Any?>?,
    val inputFragment: TextInputFragment
) : SuspendStateMachine(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 means the body has not started and 1 means it is waiting on `collectLatest`; resuming with any
     * other label throws.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return PulseResetCollector(flow, completion, inputFragment)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<Any?>) as PulseResetCollector).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            coroutines.ContinuationCalls.throwOnFailure(result)
        } else {
            coroutines.ContinuationCalls.throwOnFailure(result)
            val action = PulseResetCoroutine(null, inputFragment)
            // Set ahead of the call so that, after suspension, the resume only returns Unit
            // instead of repeating the call.
            label = 1
            if (coroutines.ContinuationCalls.collectLatest(flow, action, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
