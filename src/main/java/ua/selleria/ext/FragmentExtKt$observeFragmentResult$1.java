package ua.selleria.ext;

import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;
import androidx.lifecycle.y0_2;
import androidx.lifecycle.z0;

import checks.ArgChecksKt;

import navigation.RouteController;
import navigation.RouteEntry;

public final class FragmentExtKt$observeFragmentResult$1 implements v_2 {

    public final RouteController fragment;
    public final String resultKey;

    /**
     * The key is fixed, so only the result stored under this key is cleared.
     */
    public FragmentExtKt$observeFragmentResult$1(RouteController fragment) {
        this.fragment = fragment;
        this.resultKey = "result_is_yes";
    }

    @Override // androidx.lifecycle.v_2
    public final void d(x_2 source, o_2 event) {
        // Acts only on ON_DESTROY. It clears the result from the previous back-stack entry so a
        // stale answer is not seen again. With no previous entry or no handle, it does nothing.
        if (event == o_2.ON_DESTROY) {
            RouteEntry fm = this.fragment.previousEntry();
            if (fm != null) {
                z0 savedStateHandle = (z0) fm.savedStateHandle.getValue();
                if (savedStateHandle != null) {
                    String key = this.resultKey;
                    ArgChecksKt.checkNotNullParameter(key, "key");
                    // The key is removed from all three maps of the handle, not just the value
                    // map.
                    savedStateHandle.a.remove(key);
                    y0_2 mLiveDataMap = (y0_2) savedStateHandle.c.remove(key);
                    if (mLiveDataMap != null) {
                        mLiveDataMap.m = null;
                    }
                    savedStateHandle.d.remove(key);
                }
            }
        }
    }
}
