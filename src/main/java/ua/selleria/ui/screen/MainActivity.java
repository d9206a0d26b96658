package ua.selleria.ui.screen;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.w_2;

import com.google.android.gms.ads.appopen.AppOpenAd;

import contract.PermissionRequestContract;

import callback.PermissionResultCallback;

import app.monetization.AdManager;
import app.monetization.AppOpenContentCallback;
import app.monetization.PremiumBillingManager;

import app.navigation.BaseActivity;

import delegates.LazyValue;

import factories.LazyFactory;

import injection.DependencyProvider;

import tasks.NavigationTask;

import translator.voice.language.translate.speak.R;

public final class MainActivity extends BaseActivity implements w_2 {
    /**
     * Resolved lazily on first getValue(), so nothing is built until onStart.
     */
    public final LazyValue appOpenAdManager$delegate = LazyFactory.lazyOf(1, new DependencyProvider(this, 3));
    public final ActivityResultLauncher permissionLauncher;

    /**
     * The launcher must be registered before the activity reaches STARTED, which is why
     * registration happens in the constructor. The counter keeps the "activity_rq#" key unique
     * within this activity.
     */
    public MainActivity() {
        PermissionRequestContract contract = new PermissionRequestContract(0);
        PermissionResultCallback resultCallback = new PermissionResultCallback(21);
        StringBuilder sb = new StringBuilder("activity_rq#");
        sb.append(mNextLocalRequestCode.getAndIncrement());
        this.permissionLauncher = mActivityResultRegistry.register(sb.toString(), this, contract, resultCallback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1024 is FLAG_FULLSCREEN, used as both flag and mask.
        getWindow().setFlags(1024, 1024);
        // Portrait (1) is requested only on first creation, not again when the activity is
        // recreated from saved state.
        if (bundle == null) {
            setRequestedOrientation(1);
        }
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((FragmentContainerView) rootView);
        // POST_NOTIFICATIONS is a runtime permission only from API 33. A result of 0 means
        // granted.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS") != 0) {
                this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        if (getIntent().getBooleanExtra("openPremium", false)) {
            // The extra is removed so that a recreated activity, which gets the same intent, does
            // not open the premium screen a second time.
            getIntent().removeExtra("openPremium");
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("arg_from_splash", true);
            NavigationTask task = new NavigationTask(this,
                    R.id.nav_to_premium, bundle2);
            runWhenResumed(task);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AdManager adManager = (AdManager) this.appOpenAdManager$delegate.getValue();
        // Premium users never see the app-open ad. A start during a load or a show does nothing.
        if (!((PremiumBillingManager) adManager.settings).isPremiumUser
                && !adManager.isAppOpenLoading
                && !adManager.isAppOpenShowing) {
            AppOpenAd appOpenAd = adManager.appOpenAd;
            if (appOpenAd == null) {
                adManager.loadAppOpenAd();
            } else if (adManager.skipNextShow) {
                adManager.skipNextShow = false;
            } else {
                appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(
                        adManager));
                appOpenAd.show(this);
            }
        }
    }
}
