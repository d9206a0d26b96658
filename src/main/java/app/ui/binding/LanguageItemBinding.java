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

    public LanguageItemBinding(LinearLayout rootView2, ImageView arrow2, ShapeableImageView countryIcon2, TextView displayName2) {
        this.rootView = rootView2;
        this.arrow = arrow2;
        this.countryIcon = countryIcon2;
        this.displayName = displayName2;
    }

    /**
     * Same lookup order as bindLanguagePair, with translate_into added at the end. The root must
     * be a LinearLayout, and the exception names the first missing view.
     */
    public static LanguageItemBinding bindTranslateItem(View rootView2) {
        int id = R.id.arrow;
        ImageView arrow2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.arrow);
        if (arrow2 != null) {
            id = R.id.country_icon;
            ShapeableImageView countryIcon2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView2, R.id.country_icon);
            if (countryIcon2 != null) {
                id = R.id.display_name;
                TextView displayName2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.display_name);
                if (displayName2 != null) {
                    id = R.id.translate_into;
                    // translate_into must exist for binding to succeed, yet the binding does not
                    // store it.
                    if ((TextView) ViewBindings.findChildViewById(rootView2, R.id.translate_into) != null) {
                        return new LanguageItemBinding((LinearLayout) rootView2, arrow2, countryIcon2, displayName2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
