/*
 * Drives SplashActivity as the launcher does and starts MainActivity with the intent the splash
 * hands over. AdJobsTest reuses splashToMain and startMain. The splash keeps running until its
 * dialog is closed and then finishes. The openPremium extra it passes decides whether the paywall
 * or home comes first. Koin is stopped after each test.
 */
package ua.selleria.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import translator.voice.language.translate.speak.R;

/** The start: launcher splash, then the main screen; premium is offered on odd launches. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Builds the splash as the launcher does, closes its interstitial and returns the intent it starts. */
    static Intent splashToMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The splash must still be running while its dialog is up, and dismiss expects a dialog to
        // exist at this point.
        assertFalse(splash.get().isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Only after the dialog closes does the splash start the next activity and finish.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertTrue(splash.get().isFinishing());
        return next;
    }

    static MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void splashOpensMainWithPremiumOnOddLaunchesOnly() {
        // Two splash runs in one test count as two launches. The first passes openPremium true and
        // opens the paywall with arg_from_splash set.
        Intent first = splashToMain();
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getBooleanExtra("openPremium", false));
        NavController nav = startMain(first).getNavController();
        assertEquals(R.id.screen_premium, nav.getCurrentDestination().getId());
        assertTrue(nav.getCurrentBackStackEntry().getArguments().getBoolean("arg_from_splash"));

        Intent second = splashToMain();
        // The default here is true, so this check passes only if the extra is present and false.
        // The second launch then opens home.
        assertFalse(second.getBooleanExtra("openPremium", true));
        assertEquals(R.id.screen_home, startMain(second).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void homeDrawerShareOffersTheStorePageThroughAChooser() {
        MainActivity main = startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(R.id.screen_home, main.getNavController().getCurrentDestination().getId());
        main.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=translator.voice.language.translate.speak"));
    }
}
