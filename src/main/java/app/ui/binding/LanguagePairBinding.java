/*
 * Gives three layouts one four-slot shape: a root, an ImageView and two Object slots whose
 * contents depend on the binder. bindLanguagePair fills them with a row's country icon and display
 * name; bindSwapRow with two nested LanguagePairBindings for the from and to rows; bindClearRow
 * with a no-ads switch and the Toolbar root itself. Each binder throws a NullPointerException
 * naming the id it failed to find.
 */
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
     * Object so one field can carry a ShapeableImageView, a nested LanguagePairBinding or a
     * SwitchCompat, depending on which binder built this; callers must cast to what that binder
     * stored.
     */
    public final Object countryIcon;
    public final Object displayName;

    public LanguagePairBinding(ViewGroup rootView, ImageView arrow, Object countryIcon, Object displayName) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.countryIcon = countryIcon;
        this.displayName = displayName;
    }

    /**
     * Takes the Guideline before the arrow and stores it in the countryIcon slot; none of the
     * binders below calls this constructor.
     */
    public LanguagePairBinding(ConstraintLayout rootView, Guideline countryIcon, ImageView arrow, TextView displayName) {
        this.rootView = rootView;
        this.countryIcon = countryIcon;
        this.arrow = arrow;
        this.displayName = displayName;
    }

    public static LanguagePairBinding bindLanguagePair(View rootView) {
        int id = R.id.arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow);
        if (arrow != null) {
            id = R.id.country_icon;
            ShapeableImageView countryIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.country_icon);
            if (countryIcon != null) {
                id = R.id.display_name;
                TextView displayName = (TextView) ViewBindings.findChildViewById(rootView, R.id.display_name);
                if (displayName != null) {
                    return new LanguagePairBinding((LinearLayout) rootView, arrow, countryIcon, displayName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LanguagePairBinding bindSwapRow(View rootView) {
        int id = R.id.btn_swap;
        ImageView btnSwap = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_swap);
        if (btnSwap != null) {
            id = R.id.from;
            View from = ViewBindings.findChildViewById(rootView, R.id.from);
            if (from != null) {
                // The from row is fully bound, and can throw for its own missing children, before
                // the to row is even looked up.
                LanguagePairBinding bindingFrom = bindLanguagePair(from);
                View to = ViewBindings.findChildViewById(rootView, R.id.to);
                if (to != null) {
                    LanguagePairBinding bindingTo = bindLanguagePair(to);
                    return new LanguagePairBinding((LinearLayout) rootView, btnSwap, bindingFrom, bindingTo);
                }
                // Set only after the to lookup failed; when from is null, id stays at R.id.from,
                // so the message names whichever of the two was absent.
                id = R.id.to;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LanguagePairBinding bindClearRow(View rootView) {
        int id = R.id.btn_clear;
        ImageView btnClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_clear);
        if (btnClear != null) {
            id = R.id.no_ads_btn;
            SwitchCompat noAdsBtn = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.no_ads_btn);
            if (noAdsBtn != null) {
                Toolbar toolbar = (Toolbar) rootView;
                // The Toolbar root also fills the displayName slot, with the switch in countryIcon
                // and the clear button in arrow.
                return new LanguagePairBinding(toolbar, btnClear, noAdsBtn, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
