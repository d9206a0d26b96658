/*
 * Groups the main screen's views with two nested bindings, a native ad card and a language pair
 * row, under a ConstraintLayout root. The constructor only stores what it is given and does no
 * lookups, so each argument must already be bound.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final RecyclerView list;
    public final TextView statusText;

    public final NativeAdBinding nativeAd;

    public final LanguagePairBinding languagePair;

    public MainScreenBinding(ConstraintLayout rootView, NativeAdBinding nativeAd, ImageView icon, RecyclerView list, TextView statusText, LanguagePairBinding languagePair) {
        this.rootView = rootView;
        this.nativeAd = nativeAd;
        this.icon = icon;
        this.list = list;
        this.statusText = statusText;
        this.languagePair = languagePair;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
