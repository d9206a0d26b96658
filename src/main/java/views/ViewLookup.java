package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The app's name for ViewBindings.findChildViewById, with the arguments swapped. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChild(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
