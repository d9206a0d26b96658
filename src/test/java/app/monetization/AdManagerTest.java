/*
 * Robolectric tests of AdManager's side paths, each on a fresh FragmentActivity with its own
 * PremiumBillingManager and AdManager. The tests steer outcomes through MobileAds.failLoads and
 * billing.isPremium, and they drain the main looper with idle so that posted callbacks run. They
 * then read AdManager's fields and the latest shown dialog.
 */
package app.monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.NativeAdBinding;
import kotlin.Unit;
import translator.voice.language.translate.speak.R;

/** Branches the app's start does not take: failed interstitial load, native ad cache, premium loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {
    private FragmentActivity activity;
    private PremiumBillingManager billing;
    private AdManager ads;

    @Before
    public void setUp() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup(), which runs onCreate, so views inflated later use
        // AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        billing = new PremiumBillingManager(activity);
        ads = new AdManager(activity, billing);
    }

    @After
    public void tearDown() {
        // failLoads is a static switch, and resetting it keeps one test's failing loads from
        // reaching later tests.
        MobileAds.failLoads = false;
    }

    private static void idle() {
        // Runs every task waiting on the main looper, so callbacks posted there have fired before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedInterstitialLoadAnswersFalseAndFlowContinues() {
        MobileAds.failLoads = true;
        List<Object> answers = new ArrayList<>();
        // The callback collects each answer; after idle it must have been called exactly once,
        // with false.
        ads.requestInterstitial(answers::add);
        idle();
        assertEquals(List.of(Boolean.FALSE), answers);
        int[] continued = {0};
        // With no interstitial loaded, show must still run the continuation once and open no
        // dialog.
        ads.showInterstitial(activity, () -> { continued[0]++; return Unit.INSTANCE; });
        assertEquals(1, continued[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private NativeAdBinding showAdSlot() {
        Fragment fragment = new Fragment(R.layout.ad_native);
        // commitNow attaches the fragment synchronously, so requireView has a view to bind right
        // away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        NativeAdBinding binding = NativeAdBinding.bindNativeAd(fragment.requireView());
        ads.bindNativeAd(fragment, binding);
        return binding;
    }

    @Test
    public void aSecondSlotGetsTheCachedNativeAdWithoutANewLoad() {
        showAdSlot();
        idle();
        // After the first slot's load has run, the cached ad is read straight from the field.
        Object shown = ads.nativeAd;
        assertNotNull(shown);
        Object[] got = {null};
        // assertSame requires the very same object to come back, not an equal one, so a second
        // load that replaced the ad would fail here.
        ads.requestNativeAd(ad -> { got[0] = ad; return Unit.INSTANCE; });
        assertSame(shown, got[0]);
    }

    @Test
    public void premiumLoadsAndShowsNoAd() {
        // isPremium is set before any load, so each entry point below meets the premium check
        // first.
        billing.isPremium = true;
        ads.loadAppOpenAd();
        List<Object> answers = new ArrayList<>();
        ads.requestInterstitial(answers::add);
        NativeAdBinding binding = showAdSlot();
        int[] continued = {0};
        ads.showInterstitial(activity, () -> { continued[0]++; return Unit.INSTANCE; });
        idle();
        assertNull(ads.appOpenAd);
        assertFalse(ads.appOpenLoading);
        assertEquals(List.of(Boolean.FALSE), answers);
        // The premium user's ad slot is hidden with GONE rather than left empty.
        assertEquals(View.GONE, binding.getRoot().getVisibility());
        assertNull(ads.nativeAd);
        assertEquals(1, continued[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
