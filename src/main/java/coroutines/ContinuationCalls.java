package coroutines;

import kotlin.ResultKt;

/**
 * Calls that the Kotlin state machines (subclasses of SuspendStateMachine) make on a raw result
 * value, which Kotlin code cannot reach.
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
}
