/*
 * Sets up the main screen and decides, on each start, whether to load or show an app-open ad. On
 * creation it goes full screen, locks portrait on a fresh start, asks for the notification
 * permission on Android 13 and later, and, when launched with the openPremium extra, queues
 * navigation to the premium screen. The ad manager is resolved lazily under synchronization the
 * first time onStart reads it. SplashActivity.navigateToMain sets the manager's pendingShow flag,
 * which makes the next onStart that finds a cached ad skip showing it once.
 */
package ua.selleria.ui.screen;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.appopen.AppOpenAd;


import callback.PermissionResultCallback;

import app.monetization.AdManager;
import app.monetization.AppOpenContentCallback;
import app.monetization.PremiumBillingManager;

import app.navigation.BaseActivity;

import app.billing.DependencyResolver;

import app.navigation.NavigateTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import translator.voice.language.translate.speak.R;

public final class MainActivity extends BaseActivity {
    public final Lazy appOpenAdManager$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 3));
    public final ActivityResultLauncher permissionLauncher;

    /**
     * The launcher must be registered before the activity reaches STARTED, which is why
     * registration happens in the constructor.
     */
    public MainActivity() {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        PermissionResultCallback resultCallback = new PermissionResultCallback(21);
        this.permissionLauncher = registerForActivityResult(contract, resultCallback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN is used as both flag and mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A null bundle means a fresh creation rather than a restore, so a restored instance skips
        // this call.
        if (bundle == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        setContentView(rootView);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions never
        // request it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        if (getIntent().getBooleanExtra("openPremium", false)) {
            // The extra is removed from this intent so later reads of it do not queue the premium
            // navigation again.
            getIntent().removeExtra("openPremium");
            Bundle premiumArgs = new Bundle();
            premiumArgs.putBoolean("arg_from_splash", true);
            NavigateTask task = new NavigateTask(this,
                    R.id.nav_to_premium, premiumArgs);
            // The task is passed to runWhenResumed instead of navigating here in onCreate.
            runWhenResumed(task);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AdManager adManager = (AdManager) this.appOpenAdManager$delegate.getValue();
        // Nothing happens for premium users, or while a load or show is already under way.
        if (!((PremiumBillingManager) adManager.settings).isPremium
                && !adManager.appOpenLoading
                && !adManager.appOpenShowing) {
            AppOpenAd appOpenAd = adManager.appOpenAd;
            // With no cached ad a load starts and pendingShow is left set. For example, the first
            // start after the splash with no ad loads one; the next start finds the ad and
            // pendingShow, clears the flag and skips; the start after that shows it.
            if (appOpenAd == null) {
                adManager.loadAppOpenAd();
            } else if (adManager.pendingShow) {
                adManager.pendingShow = false;
            } else {
                // The callback is attached before show so the manager learns when the full-screen
                // ad is shown and dismissed.
                appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(
                        adManager));
                appOpenAd.show(this);
            }
        }
    }
}
