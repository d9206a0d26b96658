package app.monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {
    private FragmentActivity activity;
    private PremiumBillingManager billing;
    private AdManager ads;

    @Before
    public void setUp() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        billing = new PremiumBillingManager(activity);
        ads = new AdManager(activity, billing);
    }

    @After
    public void tearDown() {
        MobileAds.failLoads = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appOpenAdLoadsShowsOnceAndRefillsAfterDismiss() {
        ads.loadAppOpenAd();
        assertTrue(ads.appOpenLoading);
        ads.loadAppOpenAd(); // a second start during the load starts nothing more
        idle();
        AppOpenAd first = ads.appOpenAd;
        assertNotNull(first);
        assertFalse(ads.appOpenLoading);

        first.setFullScreenContentCallback(new AppOpenContentCallback(ads));
        first.show(activity);
        assertTrue(ads.appOpenShowing);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        shown.dismiss();
        idle();
        assertFalse(ads.appOpenShowing);
        assertNotNull(ads.appOpenAd);
        assertTrue(ads.appOpenAd != first);
    }

    @Test
    public void interstitialRunsOnDismissOnlyAfterClose() {
        List<Object> answers = new ArrayList<>();
        ads.requestInterstitial(answers::add);
        idle();
        assertEquals(List.of(Boolean.TRUE), answers);

        int[] dismissed = {0};
        ads.showInterstitial(activity, () -> { dismissed[0]++; return Unit.INSTANCE; });
        assertEquals(0, dismissed[0]);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(1, dismissed[0]);
        assertNotNull(ads.interstitialAd); // the shown ad is replaced by a new one
    }

    @Test
    public void frequencyRuleShowsOnEverySecondCall() {
        FrequencyRule everySecond = new FrequencyRule(2) { };
        ads.requestInterstitial(ok -> Unit.INSTANCE);
        idle();
        int[] continued = {0};
        ads.showInterstitialIfDue(activity, everySecond, () -> { continued[0]++; return Unit.INSTANCE; });
        assertEquals(1, continued[0]);
        assertNull(ShadowDialog.getLatestDialog());
        ads.showInterstitialIfDue(activity, everySecond, () -> { continued[0]++; return Unit.INSTANCE; });
        assertEquals(1, continued[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedInterstitialLoadAnswersFalseAndFlowContinues() {
        MobileAds.failLoads = true;
        List<Object> answers = new ArrayList<>();
        ads.requestInterstitial(answers::add);
        idle();
        assertEquals(List.of(Boolean.FALSE), answers);
        int[] continued = {0};
        ads.showInterstitial(activity, () -> { continued[0]++; return Unit.INSTANCE; });
        assertEquals(1, continued[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private NativeAdBinding showAdSlot() {
        Fragment fragment = new Fragment(R.layout.ad_native);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        NativeAdBinding binding = NativeAdBinding.bindNativeAd(fragment.requireView());
        ads.bindNativeAd(fragment, binding);
        return binding;
    }

    @Test
    public void nativeAdFillsTheCard() {
        NativeAdBinding binding = showAdSlot();
        idle();
        assertEquals(View.VISIBLE, binding.getRoot().getVisibility());
        assertEquals("Ad <native-ad-unit-id>", binding.headline.getText().toString());
        assertEquals("Install", binding.actionButton.getText().toString());
        assertEquals(View.VISIBLE, binding.adBadge.getVisibility());
        assertNotNull(binding.icon.getDrawable());

        // a second slot gets the cached ad without a new load
        Object[] got = {null};
        ads.requestNativeAd(ad -> { got[0] = ad; return Unit.INSTANCE; });
        assertSame(ads.nativeAd, got[0]);
    }

    @Test
    public void failedNativeLoadLeavesTheCardHidden() {
        MobileAds.failLoads = true;
        NativeAdBinding binding = showAdSlot();
        idle();
        assertEquals(View.GONE, binding.getRoot().getVisibility());
        assertFalse(ads.nativeLoading);
    }

    @Test
    public void premiumLoadsAndShowsNoAd() {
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
        assertEquals(View.GONE, binding.getRoot().getVisibility());
        assertNull(ads.nativeAd);
        assertEquals(1, continued[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
