package kotlin.jvm.internal;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.navigation.NavigationController;

import ua.selleria.ext.FragmentExtKt;

/** The compiled code's name for the fragment extensions of ua.selleria.ext (not Kotlin's). */
public final class v_2 {
    private v_2() {
    }

    // Fragment.navigator()
    public static NavigationController d(Fragment fragment) {
        return FragmentExtKt.navigator(fragment);
    }

    // Fragment.setupToolbar(toolbar)
    public static void g(Fragment fragment, Toolbar toolbar) {
        FragmentExtKt.setupToolbar(fragment, toolbar);
    }
}
