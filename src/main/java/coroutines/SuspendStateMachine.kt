package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the Kotlin coroutine bodies that write their state machine out by hand, as
 * kotlin.coroutines.jvm.internal.SuspendLambda does for Java ones (Kotlin code cannot extend it):
 * [create] binds a new instance to its completion and [invokeSuspend] runs a step with the raw
 * result.
 */
abstract class SuspendStateMachine(val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val failure = result.exceptionOrNull()
            val value = invokeSuspend(if (failure != null) ContinuationCalls.createFailure(failure) else result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
