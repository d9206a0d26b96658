/*
 * Wraps a language list row: bindTranslateItem finds the arrow, country icon, display name and a
 * translate_into text under the row, then keeps the first three in a binding whose root is the row
 * cast to LinearLayout. Lookups run in a fixed order and stop at the first null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import translator.voice.language.translate.speak.R;

public final class LanguageItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final ImageView arrow;

    public final ShapeableImageView countryIcon;

    public final TextView displayName;

    public LanguageItemBinding(LinearLayout rootView, ImageView arrow, ShapeableImageView countryIcon, TextView displayName) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.countryIcon = countryIcon;
        this.displayName = displayName;
    }

    public static LanguageItemBinding bindTranslateItem(View rootView) {
        int id = R.id.arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow);
        if (arrow != null) {
            id = R.id.country_icon;
            ShapeableImageView countryIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.country_icon);
            if (countryIcon != null) {
                id = R.id.display_name;
                TextView displayName = (TextView) ViewBindings.findChildViewById(rootView, R.id.display_name);
                if (displayName != null) {
                    // translate_into must exist for the bind to succeed, but only its presence is
                    // checked; it is kept in no field.
                    id = R.id.translate_into;
                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.translate_into) != null) {
                        return new LanguageItemBinding((LinearLayout) rootView, arrow, countryIcon, displayName);
                    }
                }
            }
        }
        // id holds the last id tried, so if display_name is null the message names display_name,
        // not translate_into.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
