/*
 * Collects three child views of the offer dialog along with its CardView root. bind looks them up
 * by btn_buy, btn_close and text_footer in that order, and throws a NullPointerException naming
 * the first id it cannot find. getRoot hands back the root given to bind.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import translator.voice.language.translate.speak.R;

/**
 * View binding of dialog_offer.xml (written by hand: no Android Gradle plugin runs): title is the
 * buy button, image the close button, subtitle the price line.
 */
public final class DialogOfferBinding implements ViewBinding {
    public final CardView root;
    public final TextView title;
    public final ImageView image;
    public final TextView subtitle;

    private DialogOfferBinding(CardView root, TextView title, ImageView image, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static DialogOfferBinding bind(View rootView) {
        // btn_buy is assigned to a TextView, so that view must be a TextView or a subclass of it,
        // or the assignment throws ClassCastException.
        int id = R.id.btn_buy;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.btn_close;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.text_footer;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    // All three children have been found by this point; rootView must still be a
                    // CardView for the cast.
                    return new DialogOfferBinding((CardView) rootView, title, image, subtitle);
                }
            }
        }
        // If btn_close is missing, id still holds btn_close here, so the message names it and not
        // text_footer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
