package coroutines;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.RepeatOnLifecycleKt;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Calls that the Kotlin state machines (subclasses of SuspendStateMachine) make and Kotlin code
 * cannot write: checks on a raw result value, and suspending calls given the state machine itself
 * as their continuation.
 */
public final class ContinuationCalls {
    private ContinuationCalls() {
    }

    // Throws the exception of a failed raw result.
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // The raw result value that stands for a failure with exception.
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    // collectLatest(action) on flow
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object collectLatest(Flow flow, Function2 action, Continuation continuation) {
        return FlowKt.collectLatest(flow, action, continuation);
    }

    // repeatOnLifecycle(STARTED, block) on owner
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object repeatOnStarted(LifecycleOwner owner, Function2 block, Continuation continuation) {
        return RepeatOnLifecycleKt.repeatOnLifecycle(owner, Lifecycle.State.STARTED, block, continuation);
    }
}
