package s3;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Stands for MutableSharedFlow(...) with its defaults as the compiled code calls it. */
public final class e_2 {
    private e_2() {
    }

    // bit 0 of mask leaves replay out, bit 1 the extra buffer, bit 2 the overflow mode
    public static <T> MutableSharedFlow<T> i(int replay, BufferOverflow overflow, int mask) {
        return SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay, 0,
                (mask & 4) != 0 || overflow == null ? BufferOverflow.SUSPEND : overflow);
    }
}
