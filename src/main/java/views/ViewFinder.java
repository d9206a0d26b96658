package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The app's name for androidx.viewbinding.ViewBindings.findChildViewById, with the arguments swapped. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChild(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
