/*
 * Loads, caches and shows interstitial, native and app-open ads for users who are not premium.
 * Each ad kind keeps a cached ad and a loading flag in public fields, and the callback classes
 * update them when a load finishes or a shown ad closes. Interstitials are fetched by
 * requestInterstitial and shown by showInterstitial; native ads queue their callers until one load
 * answers them all; app-open ads are preloaded by loadAppOpenAd.
 */
package app.monetization;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ui.binding.NativeAdBinding;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdManager implements AdHost {
    public final Context context;
    /**
     * Each premium check casts this to PremiumBillingManager, so it must be one or those calls
     * throw ClassCastException.
     */
    public final billing.BillingHost settings;

    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public AppOpenAd appOpenAd;
    public boolean interstitialLoading;
    public boolean nativeLoading;
    public long nativeExpiry;
    public final LinkedList<Function1<? super NativeAd, ?>> pendingNativeCallbacks = new LinkedList<>();
    public boolean appOpenLoading;
    public boolean appOpenShowing;
    public boolean pendingShow;

    public AdManager(Context context, billing.BillingHost settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Queued callbacks receive the ad in the order they asked for it, and the queue is then
     * cleared so that no caller is answered twice.
     */
    public void deliverNativeAd(NativeAd ad) {
        Iterator<Function1<? super NativeAd, ?>> iterator = pendingNativeCallbacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().invoke(ad);
        }
        pendingNativeCallbacks.clear();
    }

    public void requestInterstitial(Function1<? super Boolean, ?> onLoaded) {
        if (((PremiumBillingManager) settings).isPremium) {
            onLoaded.invoke(Boolean.FALSE);
            return;
        }
        if (interstitialAd != null) {
            onLoaded.invoke(Boolean.TRUE);
            return;
        }
        // While a load is in flight, the new callback is neither invoked nor stored; only the
        // request that started the load hears its result.
        if (interstitialLoading) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(this, onLoaded);
        Log.d("AdInter", "Request");
        interstitialLoading = true;
        InterstitialAd.load(context, "<interstitial-ad-unit-id>", adRequest, interstitialLoadCallback);
    }

    public void requestNativeAd(Function1<? super NativeAd, ?> onLoaded) {
        if (((PremiumBillingManager) settings).isPremium) {
            onLoaded.invoke(null);
            return;
        }
        // The callback is queued before the loading check, so callers who arrive during a load are
        // answered by that same load.
        pendingNativeCallbacks.add(onLoaded);
        if (nativeLoading) {
            return;
        }
        // A cached ad is reused until it expires.
        if (nativeAd != null && System.currentTimeMillis() < nativeExpiry) {
            // nativeExpiry is compared with System.currentTimeMillis(), so it holds epoch
            // milliseconds.
            deliverNativeAd(nativeAd);
            return;
        }
        // An expired ad is destroyed before it is dropped, and the queued callers then wait for
        // the fresh load.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;

        AdLoader adLoader = new AdLoader.Builder(context, "<native-ad-unit-id>")
                .forNativeAd(new NativeAdLoadedListener(this, 7)).withAdListener(new NativeAdListener(this))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        nativeLoading = true;
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void bindNativeAd(Fragment fragment, NativeAdBinding binding) {
        if (((PremiumBillingManager) settings).isPremium) {
            return;
        }

        binding.getRoot().setVisibility(View.VISIBLE);
        NativeAdView adView = binding.adView;
        adView.setIconView(binding.icon);
        adView.setHeadlineView(binding.headline);
        adView.setBodyView(binding.body);
        adView.setCallToActionView(binding.actionButton);
        adView.setMediaView(binding.mediaView);

        requestNativeAd(new NativeAdBinder(fragment, binding));
    }

    public void loadAppOpenAd() {
        // A load is skipped while one is running or an ad is already cached, so at most one
        // app-open ad is held.
        if (((PremiumBillingManager) settings).isPremium || appOpenLoading || appOpenAd != null) {
            return;
        }
        appOpenLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenLoadCallback callback = new AppOpenLoadCallback(this);
        AppOpenAd.load(context, "<app-open-ad-unit-id>", request, callback);
    }

    public void showInterstitialIfDue(
            Activity activity,
            FrequencyRule rule,
            Function0<?> onDismiss
    ) {
        // Example: with an interval of 3, the first two calls run onDismiss right away and the
        // third tries to show an interstitial.
        if (rule.isDue()) {
            showInterstitial(activity, onDismiss);
        } else {
            onDismiss.invoke();
        }
    }

    public void showInterstitial(Activity activity, Function0<?> onDismiss) {
        // While a load is running, the caller is not kept waiting: onDismiss runs at once and no
        // ad is shown.
        if (((PremiumBillingManager) settings).isPremium || interstitialLoading) {
            onDismiss.invoke();
            return;
        }

        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            // A missing ad triggers a load for a later call, but this call still proceeds without
            // an ad.
            // The load's Boolean answer is ignored here.
            requestInterstitial(loaded -> Unit.INSTANCE);
            onDismiss.invoke();
            return;
        }

        // onDismiss is handed to the content callback, so it runs when the shown ad ends rather
        // than here.
        ad.setFullScreenContentCallback(new InterstitialContentCallback(this, onDismiss));
        InterstitialAd current = interstitialAd;
        if (current != null) {
            current.show(activity);
        }
    }
}
