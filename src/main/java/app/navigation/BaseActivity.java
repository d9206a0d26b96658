package app.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.billing.DependencyResolver;
import app.monetization.PremiumBillingManager;

import kotlin.jvm.internal.Intrinsics;

import app.runnable.ActionRunnable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import translator.voice.language.translate.speak.R;


import java.util.LinkedList;

/**
 * Base activity providing back handling, toolbar setup and actions deferred
 * until the activity is resumed.
 */
public abstract class BaseActivity extends AppCompatActivity implements NavigationController {

    /**
     * Actions waiting for the activity to reach RESUMED; the queue is emptied in onResume.
     */
    public final LinkedList<Function0<?>> pendingActions = new LinkedList<Function0<?>>();
    /**
     * Handler for posting actions to the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Returns the result of {@link NavController#navigateUp()} for this activity's controller.
     *
     * @return true if the controller moved up a screen, false otherwise
     */
    public final boolean navigateUp() {
        return getNavController().navigateUp();
    }

    /**
     * Retrieves the navigation controller of this activity.
     *
     * @return the {@link NavController} instance associated with this activity.
     */
    public final NavController getNavController() {
        return (NavController) navControllerDelegate.getValue();
    }

    /**
     * Constant with the value 0.
     */
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(
                dispatcher, "onBackPressedDispatcher"
        );
        NavigationAction callback = new NavigationAction(this, 24);

        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, callback);


    }

    /**
     * Lazily resolved billing manager.
     */
    public final Lazy settingsDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 2));


    @Override
    public final void onResume() {
        super.onResume();

        // Actions run synchronously inside onResume until the queue is empty.
        while (true) {

            Function0<?> action = this.pendingActions.poll();
            if (action == null)
                break;
            action.invoke();

        }
    }

    /**
     * Executes a given action on the main thread once the activity reaches the
     * {@code RESUMED} lifecycle state. If the activity is already resumed,
     * the action is posted to the main handler. Otherwise, it is added to a queue
     * to be executed later when the activity resumes.
     *
     * @param action the action to be executed when the activity is in the resumed state
     */
    public final void runWhenResumed(Function0<?> action) {
        boolean resumed =
                getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
        // The check passes only at RESUMED or later. Even then the action is posted rather than
        // run inline, so it runs on a later main-loop pass.
        if (resumed) {
            ActionRunnable runnable = new ActionRunnable(action, 10);
            this.mainHandler.post(runnable);
        } else {
            // add appends at the tail and poll takes from the head, so queued actions run in the
            // order they were requested.
            this.pendingActions.add(action);
        }
    }


    /**
     * Sets up the given Toolbar to be used as the action bar for the activity and configures
     * its title and home indicator from the controller's current destination.
     *
     * @param toolbar The Toolbar to be set as the activity's action bar.
     */
    public final void setupToolbar(Toolbar toolbar) {
        // Install the toolbar as the support action bar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
        ActionBar upActionBar = getSupportActionBar();
        if (upActionBar != null) {
            upActionBar.setDisplayHomeAsUpEnabled(true);
        }

        NavDestination destination = getNavController().getCurrentDestination();

        // A missing destination gives a null screen id and a null title, so the title is
        // cleared.
        final Integer screenId = (destination != null) ? destination.getId() : null;
        NavDestination titleDestination = getNavController().getCurrentDestination();
        final CharSequence title = (titleDestination != null) ? titleDestination.getLabel() : null;
        ActionBar titleActionBar = getSupportActionBar();
        if (titleActionBar != null) {
            titleActionBar.setTitle(title);
        }

        toolbar.setTitle(title);

        // Unboxing happens only after the null check. The home screen gets the burger icon; any
        // other or missing screen id gets the back icon.
        if (screenId != null && screenId == R.id.screen_home) {
            ActionBar burgerActionBar = getSupportActionBar();
            if (burgerActionBar != null) {
                burgerActionBar.setHomeAsUpIndicator(R.drawable.ic_burger_menu);
            }
        } else {
            ActionBar backActionBar = getSupportActionBar();
            if (backActionBar != null) {
                backActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            }
        }

    }

    /**
     * Sets up the toolbar and an associated switch for the specified view.
     *
     * @param toolbar             The toolbar instance to be configured.
     * @param noAdsSwitch  The switch whose visibility depends on the premium state of the app.
     */
    public final void bindToolbarAndSwitch(Toolbar toolbar, final SwitchCompat noAdsSwitch) {
        setupToolbar(toolbar);
        // 0 is View.VISIBLE and 8 is View.GONE, so the switch shows only for non-premium users.
        // This call resolves the billing manager if it has not been resolved yet.
        noAdsSwitch.setVisibility(true ^ ((PremiumBillingManager) settingsDelegate.getValue()).isPremium ? 0 : 8);

        noAdsSwitch.setOnCheckedChangeListener(new NoAdsSwitchListener(this, 1));
    }


    /**
     * The superclass handling runs only when navigateUp() is false; navigating up consumes the call.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        // Falls back to the default handling when navigateUp() returns false.
        return navigateUp() || super.onSupportNavigateUp();
    }

    /** Queues a {@link NavigateIfCurrent} for the given destination, run once the activity is resumed. */

    public final void navigateIfCurrent(int actionId, int destinationId, Bundle args) {
        // Deferred through runWhenResumed, so the navigation never runs before the activity is
        // resumed.
        runWhenResumed(new NavigateIfCurrent(this, destinationId, actionId, args));
    }


        /**
         * getNavController casts this delegate's value, so navigateUp and setupToolbar depend on it.
         */
        public final Lazy navControllerDelegate = LazyKt.lazy(new NavControllerProvider(this, 20));

    @Override
    public final void navigate(int actionId, Bundle args) {
        getNavController().navigate(actionId, args);
    }

    @Override
    public final void navigateBack() {
        getNavController().popBackStack();
    }

    @Override
    public final void openLanguages(int target) {
        Bundle args = new Bundle();
        args.putInt("arg_target", target);
        runWhenResumed(new NavigateTask(this, R.id.nav_to_languages, args));
    }

    @Override
    public final void openHistory() {
        navigate(R.id.nav_to_history, null);
    }

    @Override
    public final void openVoiceTranslation() {
        navigate(R.id.nav_to_chat, null);
    }

    @Override
    public final void openCamera() {
        navigate(R.id.nav_to_camera, null);
    }

    @Override
    public final void openCropper(Uri imageUri) {
        Bundle args = new Bundle();
        args.putString("arg_image_uri", imageUri.toString());
        navigate(R.id.nav_to_crop, args);
    }

    @Override
    public final void openClearHistoryDialog() {
        Bundle args = new Bundle();
        args.putString("arg_title", getString(R.string.history_clear));
        args.putString("arg_body", getString(R.string.history_clear_body));
        navigate(R.id.nav_to_confirmation_dialog, args);
    }

    @Override
    public final void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, STORE_URL));
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
    }

    @Override
    public final void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL)));
    }

    @Override
    public final void openPrivacyPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy-policy")));
    }

    /** The app's store page. */
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=translator.voice.language.translate.speak";
}
