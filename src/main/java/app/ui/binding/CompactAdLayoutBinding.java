/*
 * Looks up the compact ad card's child views by id once and holds them in final fields, so code
 * that fills the ad reads them directly instead of searching the view tree. Only bind checks the
 * views; the constructor accepts whatever it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import translator.voice.language.translate.speak.R;

/** Binding of ad_native_small, the compact native ad card. */
public final class CompactAdLayoutBinding implements ViewBinding {
    public final CardView root;
    public final NativeAdView adView;
    public final TextView body;
    public final MaterialButton actionButton;
    public final TextView headline;
    public final ShapeableImageView icon;
    public final ImageView markGplay;

    public CompactAdLayoutBinding(CardView root, NativeAdView adView, TextView body, MaterialButton actionButton, TextView headline, ShapeableImageView icon, ImageView markGplay) {
        this.root = root;
        this.adView = adView;
        this.body = body;
        this.actionButton = actionButton;
        this.headline = headline;
        this.icon = icon;
        this.markGplay = markGplay;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /** Every view must be present (mark_ad is checked but not kept); the root must be a CardView. */
    public static CompactAdLayoutBinding bind(View rootView) {
        // The array order fixes the indexes read below: ad_view is at 0 and mark_gplay at 6, while
        // mark_ad at 5 is skipped.
        int[] ids = {R.id.ad_view, R.id.body, R.id.btn_action, R.id.headline, R.id.icon, R.id.mark_ad, R.id.mark_gplay};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The first missing id stops the loop with its full resource name in the message,
                // and later ids are not looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException if the view found under that id has another type.
        return new CompactAdLayoutBinding((CardView) rootView, (NativeAdView) views[0], (TextView) views[1],
                (MaterialButton) views[2], (TextView) views[3], (ShapeableImageView) views[4], (ImageView) views[6]);
    }
}
