/*
 * Tracks an app-open ad while it is on screen. It marks the ad as showing, and once the ad is
 * dismissed or fails to show, it drops the ad and starts loading the next one.
 */
package app.monetization;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AdManager adManager;

    public AppOpenContentCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adManager.appOpenShowing = false;
        // The ad must be cleared before loadAppOpenAd runs, because that method's guard returns
        // early while an ad is still cached.
        adManager.appOpenAd = null;
        adManager.loadAppOpenAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        adManager.appOpenShowing = false;
        adManager.appOpenAd = null;
        adManager.loadAppOpenAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        adManager.appOpenShowing = true;
    }
}
