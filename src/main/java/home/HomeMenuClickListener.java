/*
 * Handles taps on the home screen's menu and drawer entries, with kind fixing the action when the
 * listener is built. Two entries ask the fragment's AdManager for an interstitial and pass a
 * HomeAdCallback tagged 0 or 1. The others act directly: they open or close the drawer, or fire
 * Android intents to share, open the store page, write an email or open the privacy policy.
 */
package home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import app.monetization.AdManager;

import translator.voice.language.translate.speak.R;

import ua.selleria.ui.screen.home.HomeFragment;

/**
 * Click listener for the home screen's menu actions; kind selects the action.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * 0 opens the drawer, 1 and 2 show an interstitial, 3 closes the drawers, 4 shares, 5
     * opens the store page, 6 composes an email, and any other value opens the privacy policy.
     */
    public final int kind;
    /**
     * Each click reads the binding, ad manager, strings and activity through this fragment at
     * click time rather than caching them.
     */
    public final HomeFragment fragment;

    public HomeMenuClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every numbered case returns. Only default breaks out to the privacy-policy code after
        // the switch.
        switch (kind) {
            case 0: {
                // Open the drawer on the start side.
                DrawerLayout drawerLayout = fragment.getBinding().drawerLayout;
                // START is the left edge in left-to-right layouts and the right edge in
                // right-to-left ones, so the drawer follows the layout direction.
                int gravityFlag = GravityCompat.START;
                drawerLayout.openDrawer(gravityFlag);
                return;
            }
            case 1: {
                AdManager adManager = fragment.getAdManager();
                FragmentActivity activity = fragment.requireActivity();
                HomeAdCallback callback = new HomeAdCallback(fragment, 0);
                adManager.showInterstitial(activity, callback);
                return;
            }
            case 2: {
                // Apart from callback tag 1, setting pendingShow before the request is the only
                // thing that differs from case 1.
                fragment.getAdManager().pendingShow = true;
                AdManager adManager = fragment.getAdManager();
                FragmentActivity activity = fragment.requireActivity();
                HomeAdCallback callback = new HomeAdCallback(fragment, 1);
                adManager.showInterstitial(activity, callback);
                return;
            }
            case 3: {
                fragment.getBinding().drawerLayout.closeDrawers();
                return;
            }
            case 4: {
                String storeUrl = "https://play.google.com/store/apps/details?id=translator.voice.language.translate.speak";
                // The store link goes into the text through the share_text format argument. The
                // chooser then lets the user pick which app receives it.
                String shareString = fragment.getString(R.string.share_text, storeUrl);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", shareString);
                String chooserTitle = fragment.getString(R.string.share_title);
                fragment.startActivity(Intent.createChooser(shareIntent, chooserTitle));
                return;
            }
            case 5: {
                Intent openIntent = new Intent("android.intent.action.VIEW");
                openIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=translator.voice.language.translate.speak"));
                fragment.startActivity(openIntent);
                return;
            }
            case 6: {
                Intent mailIntent = new Intent("android.intent.action.SENDTO");
                mailIntent.setData(Uri.parse("mailto:"));
                mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                mailIntent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.contact_email_subject));
                PackageManager packageManager = fragment.requireActivity().getPackageManager();
                // resolveActivity returns null when no installed app handles mailto:. In that case
                // the click does nothing, instead of startActivity throwing
                // ActivityNotFoundException.
                if (mailIntent.resolveActivity(packageManager) == null) {
                    return;
                }
                fragment.startActivity(mailIntent);
                return;
            }
            default:
                break;
        }
        // Reached only through default, that is, for any kind outside 0 to 6.
        Intent docsIntent = new Intent("android.intent.action.VIEW");
        docsIntent.setData(Uri.parse("https://docs.example/privacy-policy"));
        fragment.startActivity(docsIntent);
    }
}
