package app.monetization;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps a loaded native ad on the manager and hands it to every waiting callback. AdManager reuses
 * the cached ad until nativeExpiry, which this sets to an hour after the load.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public static final long NATIVE_AD_TTL_MS = 60 * 60 * 1000L;

    public final AdManager adManager;
    public final int index;

    public NativeAdLoadedListener(AdManager adManager, int index) {
        this.adManager = adManager;
        this.index = index;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        adManager.nativeAd = ad;
        adManager.nativeExpiry = System.currentTimeMillis() + NATIVE_AD_TTL_MS;
        adManager.nativeLoading = false;
        adManager.deliverNativeAd(ad);
    }
}
