/*
 * Looks up the four child views of the confirmation dialog and keeps them with its CardView root.
 * bind searches the root for title, body, btn_no and btn_yes in that order and stops at the first
 * one missing. getRoot returns the view that was passed to bind.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import translator.voice.language.translate.speak.R;

/**
 * View binding of dialog_confirmation.xml (written by hand: no Android Gradle plugin runs).
 */
public final class DialogConfirmationBinding implements ViewBinding {
    public final CardView root;
    public final TextView title;
    public final TextView body;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;

    private DialogConfirmationBinding(CardView root, TextView title, TextView body, MaterialButton negativeButton,
                                      MaterialButton positiveButton) {
        this.root = root;
        this.title = title;
        this.body = body;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static DialogConfirmationBinding bind(View rootView) {
        // id always holds the id searched last, so the exception names the first view that was
        // missing, not the last one in the order.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body != null) {
                id = R.id.btn_no;
                MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
                if (negativeButton != null) {
                    id = R.id.btn_yes;
                    MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
                    if (positiveButton != null) {
                        // rootView must itself be a CardView, or this cast throws
                        // ClassCastException even when every child was found.
                        return new DialogConfirmationBinding((CardView) rootView, title, body, negativeButton, positiveButton);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
