package u;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.RepeatOnLifecycleKt;

/** Stands for androidx.lifecycle's repeatOnLifecycle(STARTED) as the compiled code calls it. */
public final class d_2 {
    private d_2() {
    }

    // The continuation is typed Object so that Kotlin callers pass it by hand
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object x(LifecycleOwner owner, kotlin.jvm.functions.Function2 block, Object continuation) {
        return RepeatOnLifecycleKt.repeatOnLifecycle(owner, Lifecycle.State.STARTED, block, (kotlin.coroutines.Continuation) continuation);
    }
}
