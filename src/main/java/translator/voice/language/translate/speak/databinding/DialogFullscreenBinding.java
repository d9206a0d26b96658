/*
 * Finds the close icon and the text field of the fullscreen dialog and keeps them with its
 * ConstraintLayout root. bind checks btn_close first and then text_field, and throws for the first
 * one that is absent.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import translator.voice.language.translate.speak.R;

/**
 * View binding of dialog_fullscreen.xml (written by hand: no Android Gradle plugin runs).
 */
public final class DialogFullscreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Bound to R.id.btn_close.
     */
    public final ImageView icon;
    /**
     * Bound to R.id.text_field.
     */
    public final TextView label;

    private DialogFullscreenBinding(ConstraintLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogFullscreenBinding bind(View rootView) {
        int id = R.id.btn_close;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.text_field;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                // rootView must be a ConstraintLayout, or this cast fails after both children were
                // found.
                return new DialogFullscreenBinding((ConstraintLayout) rootView, icon, label);
            }
        }
        // id names whichever lookup failed: btn_close when the icon is absent, otherwise
        // text_field.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
