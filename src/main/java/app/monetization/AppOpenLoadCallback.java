/*
 * Load callback for app-open ads that stores a loaded ad and clears the loading flag in both
 * outcomes. On failure appOpenAd stays null, so a later loadAppOpenAd call tries again.
 */
package app.monetization;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdManager adManager;

    public AppOpenLoadCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        adManager.appOpenAd = ad;
        adManager.appOpenLoading = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adManager.appOpenLoading = false;
    }
}
