/*
 * Hands a lambda built around InputErrorCollector, the flow and the input fragment to
 * repeatOnStarted on lifecycleOwner. A caller invokes it with a scope and a completion. invoke
 * makes a fresh copy through create and starts that copy's invokeSuspend with Unit. The label
 * field tracks the single suspension point between the first run and the later resume.
 */
package app.translation

import androidx.lifecycle.LifecycleOwner
import coroutines.SuspendStateMachine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.translator.TextInputFragment

/**
 * Coroutine body that runs [InputErrorCollector] for [flow] through `repeatOnLifecycle`, bound to [lifecycleOwner].
 */
class InputErrorLifecycleCollector(
    val lifecycleOwner: LifecycleOwner,
    val flow: Flow<Any?>,
    continuation: Continuation<Any?>?,
    val inputFragment: TextInputFragment
) : SuspendStateMachine(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 means the body has not run yet and 1 means it is waiting inside `repeatOnLifecycle`; resuming with
     * any other label throws.
     */
    var label = 0

    /**
     * Each call builds a new instance whose label starts at 0, so a used instance's state never
     * carries over; only the completion differs.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return InputErrorLifecycleCollector(lifecycleOwner, flow, completion, inputFragment)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<Any?>) as InputErrorLifecycleCollector).invokeSuspend(Unit)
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
            val collector: suspend (Any?) -> Unit = { InputErrorCollector(flow, inputFragment) }
            // Set before the call so that, if repeatOnStarted suspends, the resume takes the label
            // 1 path, checks the result and returns Unit without starting another repeat.
            label = 1
            // The lambda is cast to Function2 to fit the parameter type that repeatOnStarted takes
            // here.
            if (coroutines.ContinuationCalls.repeatOnStarted(lifecycleOwner, collector as Function2<*, *, *>, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
