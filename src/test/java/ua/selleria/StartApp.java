/*
 * Walks the app's launch once and prints what happens instead of asserting. The splash runs, any
 * interstitial it shows is closed, and MainActivity is built with the intent the splash started.
 * The printout gives the destination label and the visible non-empty texts in the window. If the
 * first destination isn't the home screen, back is pressed once and the screen is printed again.
 */
package ua.selleria;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ua.selleria.ui.screen.MainActivity;
import ua.selleria.ui.screen.SplashActivity;

/**
 * Starts the app as the launcher does (splash, then the main screen) and prints what the screen
 * shows. Run it with: mvn -o -q test -pl app -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper lets the splash do its start work, and the dialog check after it
        // finds an ad only if the splash showed one.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog ad = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) {
            System.out.println("Splash showed an interstitial; closing it");
            ad.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The started intent carries the openPremium extra that decides the first destination.
        // MainActivity is built from this intent so it gets the same extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started " + next.getComponent().getShortClassName()
                + " (openPremium=" + next.getBooleanExtra("openPremium", false) + ")");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(main);
        NavController nav = main.getNavController();
        // A first launch can land on another screen, such as the paywall. In that case one back
        // press is tried and the result printed again.
        if (nav.getCurrentDestination().getId() != translator.voice.language.translate.speak.R.id.screen_home) {
            main.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            print(main);
        }
    }

    private static void print(MainActivity main) {
        System.out.println("Screen: " + main.getNavController().getCurrentDestination().getLabel());
        print(main.getWindow().getDecorView(), "  ");
    }

    /**
     * An invisible view returns before its children are visited, so a whole hidden subtree is left
     * out. The indent is passed on unchanged, so every printed line shares one indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
