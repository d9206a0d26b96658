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

    /**
     * The argument order differs from the field order: nativeAd comes second and languagePair
     * comes last. Positional calls must follow this signature.
     */
    public MainScreenBinding(ConstraintLayout rootView2, NativeAdBinding nativeAd2, ImageView icon2, RecyclerView list2, TextView statusText2, LanguagePairBinding languagePair2) {
        this.rootView = rootView2;
        this.nativeAd = nativeAd2;
        this.icon = icon2;
        this.list = list2;
        this.statusText = statusText2;
        this.languagePair = languagePair2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
