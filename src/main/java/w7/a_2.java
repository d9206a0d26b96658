package w7;

import kotlin.jvm.internal.Intrinsics;

/** Stands for kotlin.jvm.internal.Intrinsics as the compiled data classes call it. */
public final class a_2 {
    private a_2() {
    }

    // Intrinsics.areEqual
    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // Intrinsics.checkNotNullParameter
    public static void m(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // Intrinsics.checkNotNullExpressionValue
    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // Intrinsics.checkNotNull
    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    // Intrinsics.throwUninitializedPropertyAccessException
    public static void d0(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    // FlowKt.collectLatest; the continuation is typed Object so that Kotlin callers pass it by hand
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object r(kotlinx.coroutines.flow.Flow flow, kotlin.jvm.functions.Function2 action, Object continuation) {
        return kotlinx.coroutines.flow.FlowKt.collectLatest(flow, action, (kotlin.coroutines.Continuation) continuation);
    }
}
