package w7;

/** Stands for kotlinx.coroutines.flow.FlowKt.collectLatest as the compiled code calls it. */
public final class a_2 {
    private a_2() {
    }

    // FlowKt.collectLatest; the continuation is typed Object so that Kotlin callers pass it by hand
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object r(kotlinx.coroutines.flow.Flow flow, kotlin.jvm.functions.Function2 action, Object continuation) {
        return kotlinx.coroutines.flow.FlowKt.collectLatest(flow, action, (kotlin.coroutines.Continuation) continuation);
    }
}
