package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import translator.voice.language.translate.speak.R;

public final class LanguagePairBinding implements androidx.viewbinding.ViewBinding {
    public final ViewGroup rootView;
    public final ImageView arrow;
    /**
     * This is typed Object because bindSwapRow stores the nested "from" binding here and
     * bindClearRow stores the SwitchCompat. Callers must cast to match the factory that built the
     * object.
     */
    public final Object countryIcon;
    /**
     * This holds a TextView, the nested "to" binding, or the Toolbar root itself, depending on the
     * factory.
     */
    public final Object displayName;

    public LanguagePairBinding(ViewGroup rootView2, ImageView arrow2, Object countryIcon2, Object displayName2) {
        this.rootView = rootView2;
        this.arrow = arrow2;
        this.countryIcon = countryIcon2;
        this.displayName = displayName2;
    }

    /**
     * The Guideline comes before the arrow here, so the argument types decide which constructor is
     * chosen.
     */
    public LanguagePairBinding(ConstraintLayout rootView2, Guideline countryIcon2, ImageView arrow2, TextView displayName2) {
        this.rootView = rootView2;
        this.countryIcon = countryIcon2;
        this.arrow = arrow2;
        this.displayName = displayName2;
    }

    /**
     * Looks up arrow, country_icon and display_name in that order. The id variable tracks the
     * current lookup, so the exception names the first missing view. The root must be a
     * LinearLayout.
     */
    public static LanguagePairBinding bindLanguagePair(View rootView2) {
        int id = R.id.arrow;
        ImageView arrow2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.arrow);
        if (arrow2 != null) {
            id = R.id.country_icon;
            ShapeableImageView countryIcon2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView2, R.id.country_icon);
            if (countryIcon2 != null) {
                id = R.id.display_name;
                TextView displayName2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.display_name);
                if (displayName2 != null) {
                    return new LanguagePairBinding((LinearLayout) rootView2, arrow2, countryIcon2, displayName2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static LanguagePairBinding bindSwapRow(View rootView2) {
        int id = R.id.btn_swap;
        ImageView btnSwap = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.btn_swap);
        if (btnSwap != null) {
            id = R.id.from;
            View from = ViewBindings.findChildViewById(rootView2, R.id.from);
            if (from != null) {
                // The "from" view is fully bound before "to" is looked up, so a missing child
                // inside it throws from bindLanguagePair.
                LanguagePairBinding bindingFrom = bindLanguagePair(from);
                View to2 = ViewBindings.findChildViewById(rootView2, R.id.to);
                if (to2 != null) {
                    LanguagePairBinding bindingTo = bindLanguagePair(to2);
                    return new LanguagePairBinding((LinearLayout) rootView2, btnSwap, bindingFrom, bindingTo);
                }
                // This is set only after the "to" lookup fails, so the exception names R.id.to
                // rather than R.id.from.
                id = R.id.to;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static LanguagePairBinding bindClearRow(View rootView2) {
        int id = R.id.btn_clear;
        ImageView btnClear = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.btn_clear);
        if (btnClear != null) {
            id = R.id.no_ads_btn;
            SwitchCompat noAdsBtn = (SwitchCompat) ViewBindings.findChildViewById(rootView2, R.id.no_ads_btn);
            if (noAdsBtn != null) {
                // The root itself is the Toolbar and fills both rootView and displayName.
                Toolbar toolbar = (Toolbar) rootView2;
                return new LanguagePairBinding(toolbar, btnClear, noAdsBtn, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
