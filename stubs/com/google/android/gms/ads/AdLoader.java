// Stand-in for Google Mobile Ads' AdLoader (see MobileAds.java): a native load hands the listener a
// placeholder NativeAd made from the ad unit id.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        onLoaded = builder.onLoaded;
        adListener = builder.adListener;
    }

    /**
     * The request's contents are ignored here.
     */
    public void loadAd(AdRequest request) {
        MobileAds.load(() -> {
            onLoaded.onNativeAdLoaded(new NativeAd(adUnitId));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static final class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener onLoaded;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.onLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are ignored here, whereas Google Mobile Ads applies them to the native ads
         * it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
