package app.monetization;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Interstitial content callback: an interstitial shows once, so when it closes or fails to show it
 * is dropped, a replacement is loaded, and the caller's flow continues.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final AdManager adManager;
    public final Function0<?> onDismiss;

    public InterstitialContentCallback(AdManager adManager, Function0<?> onDismiss) {
        this.adManager = adManager;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adManager.interstitialAd = null;
        adManager.requestInterstitial(loaded -> Unit.INSTANCE);
        onDismiss.invoke();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
