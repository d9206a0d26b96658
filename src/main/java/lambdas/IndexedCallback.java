package lambdas;

import com.google.android.gms.ads.nativead.NativeAd;

import app.monetization.AdManager;

/**
 * Keeps a loaded native ad on the manager and hands it to every waiting callback. AdManager reuses
 * a cached ad until nativeExpiry, which nothing else sets; the length (an hour) is not given anywhere.
 */
public final class IndexedCallback implements NativeAd.OnNativeAdLoadedListener {
    public static final long NATIVE_AD_TTL_MS = 60 * 60 * 1000L;

    public final AdManager adManager;
    public final int index;

    public IndexedCallback(AdManager adManager, int index) {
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
