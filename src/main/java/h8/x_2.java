package h8;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/** Stands for lifecycleScope and ContextCompat.getDrawable as the compiled code calls them. */
public final class x_2 {
    private x_2() {
    }

    public static CoroutineScope l(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static Drawable j(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
