/*
 * Ends a failed native ad load: it clears the loading flag and answers every waiting caller with
 * null, which empties the queue.
 */
package app.monetization;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    public final AdManager adManager;

    public NativeAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        adManager.nativeLoading = false;
        adManager.deliverNativeAd(null);
    }
}
