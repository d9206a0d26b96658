package app.translation

import androidx.lifecycle.LifecycleOwner
import coroutines.SuspendStateMachine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.translator.TextInputFragment

/**
 * Coroutine body that runs [InputTextCollector] through `repeatOnLifecycle`, bound to [lifecycleOwner].
 */
class InputTextLifecycleCollector(
    val lifecycleOwner: LifecycleOwner,
    val flow: Flow<Any?>,
    continuation: Continuation<Any?>?,
    val inputFragment: TextInputFragment
) : SuspendStateMachine(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 means the body has not run and 1 means it is suspended in `repeatOnLifecycle`; any other label on
     * resume throws.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return InputTextLifecycleCollector(lifecycleOwner, flow, completion, inputFragment)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<Any?>) as InputTextLifecycleCollector).invokeSuspend(Unit)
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
            // Built with a null continuation and passed to `repeatOnLifecycle` as the body to run; it is not
            // started here.
            val collector = InputTextCollector(flow, null, inputFragment)
            // Set before the call so that a resume ends through the label-1 branch.
            label = 1
            if (coroutines.ContinuationCalls.repeatOnStarted(lifecycleOwner, collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
