/*
 * Receives the outcome of one interstitial load started by requestInterstitial and reports it to
 * that request's callback as TRUE or FALSE.
 */
package app.monetization;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function1;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adManager;
    public final Function1<? super Boolean, ?> onLoaded;

    public InterstitialLoadCallback(AdManager adManager, Function1<? super Boolean, ?> onLoaded) {
        this.adManager = adManager;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        adManager.interstitialAd = interstitialAd;
        // The ad and the flag are set before onLoaded runs, so the callback can call
        // showInterstitial and find the ad ready instead of hitting the loading branch.
        adManager.interstitialLoading = false;
        onLoaded.invoke(Boolean.TRUE);
        Log.d("AdInter", "Loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("AdInter", "Ad failed to load: " + adError.getMessage());
        // Clearing the ad and the flag lets the next requestInterstitial start a new load.
        adManager.interstitialAd = null;
        adManager.interstitialLoading = false;
        onLoaded.invoke(Boolean.FALSE);
    }
}
