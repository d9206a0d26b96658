// Stand-in for Google Mobile Ads' NativeAd (see ../MobileAds.java): a placeholder ad whose texts
// name its ad unit, with a solid icon, from the Play store.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String adUnitId;
    private final Image icon;
    private boolean destroyed;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.icon = new Image(new ColorDrawable(Color.rgb(0x1E, 0x88, 0xE5)));
    }

    public String getHeadline() {
        return destroyed ? null : "Ad " + adUnitId;
    }

    public String getBody() {
        return destroyed ? null : "Advertisement from ad unit " + adUnitId;
    }

    public String getCallToAction() {
        return destroyed ? null : "Install";
    }

    public String getStore() {
        return destroyed ? null : "Google Play";
    }

    public Image getIcon() {
        return destroyed ? null : icon;
    }

    public void destroy() {
        destroyed = true;
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
