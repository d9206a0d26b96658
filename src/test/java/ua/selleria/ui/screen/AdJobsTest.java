/*
 * Runs the app's ad behaviour through real starts of SplashActivity and MainActivity. It covers
 * the app-open ad on a return to the foreground, interstitials before the translator and between
 * record presses, native ad cards, failed loads, and a restored premium that turns all of these
 * off. Full-screen ads show as dialogs here, so adShowing reads the latest dialog. AdManager is
 * reached through Koin as the AdHost binding. tearDown resets the static MobileAds and
 * BillingClient switches and stops Koin so nothing carries into the next test.
 */
package ua.selleria.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.monetization.AdHost;
import app.monetization.AdManager;
import kotlin.jvm.internal.Reflection;
import translator.voice.language.translate.speak.R;

/** The ad jobs through the app's own start: splash, MainActivity and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    @After
    public void tearDown() {
        MobileAds.failLoads = false;
        BillingClient.resetForTest();
        GlobalContext.INSTANCE.stopKoin();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks up AdHost in the global Koin context by its Kotlin class, with no qualifier or
     * parameters, and casts the result to AdManager. This works only after a start has set up
     * Koin.
     */
    private static AdManager adManager() {
        return (AdManager) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AdHost.class), null, null);
    }

    private static ActivityController<MainActivity> main(Intent intent) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return main;
    }

    private static Intent home() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /**
     * The activity's primary navigation fragment hosts the screens, and that fragment's own
     * primary navigation fragment is the screen on show.
     */
    private static View shownScreen(MainActivity activity) {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private static boolean adShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void appOpenAdShowsOnTheNextStartButNotRightAfterTheSplash() {
        main(StartTest.splashToMain());
        AdManager ads = adManager();
        assertNotNull(ads.appOpenAd); // loaded by the first start
        ActivityController<MainActivity> main = main(StartTest.splashToMain()); // launched again
        assertFalse(adShowing());
        main.pause().stop().restart().start().resume();
        assertTrue(adShowing());
        assertTrue(ads.appOpenShowing);
        AppOpenAd shown = ads.appOpenAd;
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertFalse(ads.appOpenShowing);
        assertNotNull(ads.appOpenAd);
        assertNotSame(shown, ads.appOpenAd); // the next one is loaded
    }

    @Test
    public void interstitialOpensTheTranslatorAfterCloseWhereNativeAdsFillTheCards() {
        MainActivity activity = main(home()).get();
        activity.findViewById(R.id.btn_text).performClick(); // no interstitial yet: opens at once, one loads
        idle();
        assertEquals(R.id.screen_translator, activity.getNavController().getCurrentDestination().getId());
        activity.getNavController().popBackStack();
        idle();
        activity.findViewById(R.id.btn_text).performClick();
        idle();
        assertTrue(adShowing());
        assertEquals(R.id.screen_home, activity.getNavController().getCurrentDestination().getId());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(R.id.screen_translator, activity.getNavController().getCurrentDestination().getId());
        View translator = shownScreen(activity);
        View card = translator.findViewById(R.id.ad_native);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Ad <native-ad-unit-id>", ((TextView) card.findViewById(R.id.headline)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.mark_gplay).getVisibility());
        // the small card is filled too; it shows in place of the large one once there is a result
        View small = translator.findViewById(R.id.ad_native_small);
        assertEquals("Ad <native-ad-unit-id>", ((TextView) small.findViewById(R.id.headline)).getText().toString());
    }

    @Test
    public void everySecondConversationRecordPressShowsAnInterstitial() {
        MainActivity activity = main(StartTest.splashToMain()).get(); // the splash loads an interstitial
        activity.getOnBackPressedDispatcher().onBackPressed(); // leaves the paywall
        idle();
        activity.findViewById(R.id.stt).performClick();
        idle();
        assertEquals(R.id.screen_chat, activity.getNavController().getCurrentDestination().getId());
        ua.selleria.ui.views.PulseFloatingButton record = activity.findViewById(R.id.btn_record_first);
        record.performClick();
        assertFalse(adShowing());
        assertTrue(record.isPulsing);
        record.performClick();
        assertTrue(adShowing());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(record.isPulsing);
        record.performClick();
        assertFalse(adShowing());
    }

    @Test
    public void failedNativeLoadLeavesTheCardHidden() {
        // The switch must be set before MainActivity is built so that the native load made during
        // start fails.
        MobileAds.failLoads = true;
        MainActivity activity = main(home()).get();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_native).getVisibility());
    }

    @Test
    public void restoredPremiumLoadsAndShowsNoAd() throws InterruptedException {
        BillingClient.ownForTest("premium");
        ActivityController<MainActivity> main = main(StartTest.splashToMain()); // first launch: paywall
        MainActivity activity = main.get();
        activity.findViewById(R.id.btn_restore).performClick();
        // Waits at most 200 rounds of about 10 ms, roughly two seconds, for the paywall to close.
        for (int i = 0; i < 200 && activity.getNavController().getCurrentDestination().getId() != R.id.screen_home; i++) {
            idle(); // the grant is stored on Dispatchers.IO, then the paywall closes
            Thread.sleep(10);
        }
        idle();
        // The grant is kept in the "premium" shared preferences under isPremium. From then on no
        // native card, interstitial or app-open ad appears, including on a return to the
        // foreground.
        assertTrue(activity.getSharedPreferences("premium", 0).getBoolean("isPremium", false));
        assertEquals(R.id.screen_home, activity.getNavController().getCurrentDestination().getId());
        assertEquals(View.GONE, activity.findViewById(R.id.ad_native).getVisibility());
        activity.findViewById(R.id.btn_text).performClick();
        idle();
        assertFalse(adShowing());
        assertEquals(R.id.screen_translator, activity.getNavController().getCurrentDestination().getId());
        assertEquals(View.GONE, shownScreen(activity).findViewById(R.id.ad_native).getVisibility());
        main.pause().stop().restart().start().resume();
        assertFalse(adShowing());
        assertFalse(adManager().appOpenShowing);
    }
}
