/*
 * Binds a native ad card: bindNativeAd looks up nine views under the card in a fixed order and
 * stops at the first missing one, throwing a NullPointerException that names its id. Seven are
 * kept, the card cast to CardView becomes the root, and the other two only have to be present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import translator.voice.language.translate.speak.R;

public final class NativeAdBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;
    public final TextView body;
    public final MaterialButton actionButton;
    public final TextView headline;
    public final ImageView icon;
    /**
     * Holds the mark_gplay image found in bindNativeAd, not the mark_ad text.
     */
    public final ImageView adBadge;
    public final MediaView mediaView;
    /**
     * The NativeAdView found under the card; it is separate from rootView, the CardView that
     * getRoot returns.
     */
    public final NativeAdView adView;

    public NativeAdBinding(CardView rootView, NativeAdView adView, TextView body, MaterialButton actionButton, TextView headline, ImageView icon, ImageView adBadge, MediaView mediaView) {
        this.rootView = rootView;
        this.adView = adView;
        this.body = body;
        this.actionButton = actionButton;
        this.headline = headline;
        this.icon = icon;
        this.adBadge = adBadge;
        this.mediaView = mediaView;
    }

    public static NativeAdBinding bindNativeAd(View rootView) {
        // id is set to each view's id before that view is looked up, so after a failed lookup it
        // names the missing view; a null headline leaves id at R.id.headline.
        int id = R.id.ad_view;
        NativeAdView adView = (NativeAdView) ViewBindings.findChildViewById(rootView, R.id.ad_view);
        if (adView != null) {
            id = R.id.body;
            TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, R.id.body);
            if (adBody != null) {
                id = R.id.btn_action;
                MaterialButton actionBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_action);
                if (actionBtn != null) {
                    id = R.id.btn_barrier;
                    // The barrier must be present for binding to succeed but is not kept.
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.btn_barrier);
                    if (barrier != null) {
                        id = R.id.headline;
                        TextView headline = (TextView) ViewBindings.findChildViewById(rootView, R.id.headline);
                        if (headline != null) {
                            id = R.id.icon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                            if (icon != null) {
                                id = R.id.mark_ad;
                                // Like the barrier, mark_ad is only checked for presence and is
                                // not stored.
                                TextView markAd = (TextView) ViewBindings.findChildViewById(rootView, R.id.mark_ad);
                                if (markAd != null) {
                                    id = R.id.mark_gplay;
                                    ImageView markGplay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mark_gplay);
                                    if (markGplay != null) {
                                        id = R.id.media_view;
                                        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, R.id.media_view);
                                        if (mediaView != null) {
                                            // Arguments follow the constructor's order, with
                                            // adView second, and markGplay is passed for adBadge.
                                            return new NativeAdBinding((CardView) rootView, adView, adBody, actionBtn, headline, icon, markGplay, mediaView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the stored id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
