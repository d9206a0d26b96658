package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        ImageView arrow2 = (ImageView) l6.b_2.i(R.id.arrow, rootView2);
        if (arrow2 != null) {
            id = R.id.country_icon;
            ShapeableImageView countryIcon2 = (ShapeableImageView) l6.b_2.i(R.id.country_icon, rootView2);
            if (countryIcon2 != null) {
                id = R.id.display_name;
                TextView displayName2 = (TextView) l6.b_2.i(R.id.display_name, rootView2);
                if (displayName2 != null) {
                    id = R.id.translate_into;
                    // translate_into must exist for binding to succeed, yet the binding does not
                    // store it.
                    if ((TextView) l6.b_2.i(R.id.translate_into, rootView2) != null) {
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
