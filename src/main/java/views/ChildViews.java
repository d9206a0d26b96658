package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The app's name for ViewBindings.findChildViewById, with the id first.
 */
public final class ChildViews {
    private ChildViews() {
    }

    public static View find(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
