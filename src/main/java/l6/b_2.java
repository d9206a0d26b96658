package l6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Stands for kotlin.ResultKt and androidx.viewbinding.ViewBindings as the compiled code calls them. */
public final class b_2 {
    private b_2() {
    }

    // ResultKt.throwOnFailure
    public static void u(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    // ResultKt.createFailure
    public static Object h(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    // ViewBindings.findChildViewById, with the arguments swapped
    public static <T extends View> T i(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
