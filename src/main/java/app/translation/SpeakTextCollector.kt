package app.translation

import coroutines.SuspendStateMachine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.translator.TextOutputFragment

/**
 * Coroutine body that passes [flow] and a [TranslateRequestCoroutine] to `collectLatest`.
 */
class SpeakTextCollector(
    val flow: Flow<Any?>,
    continuation: Continuation<Any?>?,
    val outputFragment: TextOutputFragment
) : SuspendStateMachine(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not yet started and 1 means waiting on `collectLatest`; any other label on resume is
     * rejected.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return SpeakTextCollector(flow, completion, outputFragment)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<Any?>) as SpeakTextCollector).invokeSuspend(Unit)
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
            val action = TranslateRequestCoroutine(null, outputFragment)
            // This must be set before the call so that, if `collectLatest` suspends, the resume only
            // returns Unit and does not pass the flow again.
            label = 1
            if (coroutines.ContinuationCalls.collectLatest(flow, action, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
