package app.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.q_2;
import androidx.activity.r_2;
import androidx.appcompat.app.b1_2;
import androidx.appcompat.app.b_2;
import androidx.appcompat.app.k0_2;
import androidx.appcompat.app.p_2;
import androidx.appcompat.app.v0_2;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.e_2;

import app.billing.DependencyResolver;
import app.flow.ModelProvider;
import app.monetization.PremiumBillingManager;

import app.checks.ArgChecksKt;

import app.runnable.ActionRunnable;

import app.lazy.LazyDelegate;
import app.lazy.LazyValue;

import app.delegate.LazyKt;

import translator.voice.language.translate.speak.R;

import app.screen.ScreenViewModel;
import app.screen.ToolbarState;

import app.function.Action;

import java.util.LinkedList;

/**
 * Base activity providing back handling, toolbar setup and actions deferred
 * until the activity is resumed.
 */
public abstract class BaseActivity extends p_2 implements NavigationController {

    /**
     * Actions waiting for the activity to reach RESUMED; the queue is emptied in onResume.
     */
    public final LinkedList<Action> pendingActions = new LinkedList<Action>();
    /**
     * Handler for posting actions to the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Returns the result of {@link ScreenViewModel#isReady()} for this activity's view model.
     *
     * @return true if the view model reports ready, false otherwise
     */
    public final boolean isReady() {
        return getViewModel().isReady();
    }

    /**
     * Retrieves the view model associated with this activity.
     *
     * @return the {@link ScreenViewModel} instance associated with this activity.
     */
    public final ScreenViewModel getViewModel() {
        return (ScreenViewModel) viewModelDelegate.getValue();
    }

    /**
     * Constant with the value 0.
     */
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q_2 dispatcher = this.r;
        ArgChecksKt.checkNotNullExpressionValue(
                dispatcher, "onBackPressedDispatcher"
        );
        e_2 callback = new e_2(this, 24);

        dispatcher.a(this, new r_2(callback, true));


    }

    /**
     * Lazily resolved billing manager.
     */
    public final LazyDelegate settingsDelegate = LazyKt.lazy(1, new DependencyResolver(this, 2));


    @Override
    public final void onResume() {
        super.onResume();

        // Actions run synchronously inside onResume until the queue is empty.
        while (true) {

            Action action = this.pendingActions.poll();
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
    public final void runWhenResumed(Action action) {
        boolean visualStateReached =
                getLifecycle().b().compareTo(androidx.lifecycle.p_2.RESUMED) >= 0;
        // The check passes only at RESUMED or later. Even then the action is posted rather than
        // run inline, so it runs on a later main-loop pass.
        if (visualStateReached) {
            ActionRunnable runnable = new ActionRunnable(action, 10);
            this.mainHandler.post(runnable);
        } else {
            // push adds at the head and poll also takes from the head, so queued actions run
            // newest first.
            this.pendingActions.push(action);
        }
    }


    /**
     * Sets up the given Toolbar to be used as the action bar for the activity and configures
     * its title and home indicator from the current toolbar state of the view model.
     *
     * @param toolbar The Toolbar to be set as the activity's action bar.
     */
    public final void setupToolbar(Toolbar toolbar) {
        // Install the toolbar as the support action bar
        k0_2 delegate = (k0_2) i();
        // The toolbar is installed only when the delegate's host is an Activity; the title and
        // icon steps below run either way.
        if (delegate.v instanceof Activity) {
            delegate.A();
            b_2 currentActionBar = delegate.A;
            if (currentActionBar instanceof b1_2) {
                // A decor-supplied action bar cannot be replaced by a Toolbar.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.B = null;
            if (currentActionBar != null) {
                currentActionBar.h();
            }
            delegate.A = null;
            Object host = delegate.v;
            v0_2 toolbarActionBar = new v0_2(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.C, delegate.y);
            delegate.A = toolbarActionBar;
            delegate.y.n = toolbarActionBar.c;
            toolbar.setBackInvokedCallbackEnabled(true);
            delegate.c();
        }
        b_2 actionBar = j();
        if (actionBar != null) {
            actionBar.o();
        }
        b_2 actionBar2 = j();
        if (actionBar2 != null) {
            actionBar2.m(true);
        }

        ToolbarState state = getViewModel().getToolbarState();

        // A missing toolbar state gives a null screen id and a null title, so the title is
        // cleared.
        final Integer screenIdValue = (state != null) ? state.screenId : null;
        ToolbarState newTitle = getViewModel().getToolbarState();
        final CharSequence title = (newTitle != null) ? newTitle.title : null;
        b_2 actionBar3 = j();
        if (actionBar3 != null) {
            actionBar3.q(title);
        }

        toolbar.setTitle(title);

        Integer numValueOf = screenIdValue;
        // Unboxing happens only after the null check. The home screen gets the burger icon; any
        // other or missing screen id gets the back icon.
        if (numValueOf != null && numValueOf == R.id.screen_home) {
            b_2 actionBar4 = j();
            if (actionBar4 != null) {
                actionBar4.n(R.drawable.ic_burger_menu);
            }
        } else {
            b_2 actionBar5 = j();
            if (actionBar5 != null) {
                actionBar5.n(R.drawable.ic_back);
            }
        }

    }

    /**
     * Sets up the toolbar and an associated switch for the specified view.
     *
     * @param toolbar             The toolbar instance to be configured.
     * @param statusToggleSwitch  The switch whose visibility depends on the premium state of the app.
     */
    public final void bindToolbarAndSwitch(Toolbar toolbar, final SwitchCompat statusToggleSwitch) {
        setupToolbar(toolbar);
        // 0 is View.VISIBLE and 8 is View.GONE, so the switch shows only for non-premium users.
        // This call resolves the billing manager if it has not been resolved yet.
        statusToggleSwitch.setVisibility(true ^ ((PremiumBillingManager) settingsDelegate.getValue()).isPremium ? 0 : 8);

        statusToggleSwitch.setOnCheckedChangeListener(new com.google.android.material.chip.a_2(this, 1));
    }


    /**
     * The superclass handling runs only when isReady() is false; a ready model consumes the call.
     */
    @Override
    public final boolean k() {
        // Falls back to the default handling when isReady() returns false.
        return isReady() || super.k();
    }

    /** Queues a {@link NavigateIfCurrent} for the given destination, run once the activity is resumed. */

    public final void postResult(int requestCode, int currentDestId, Bundle result) {
        // Deferred through runWhenResumed, so the navigation never runs before the activity is
        // resumed.
        runWhenResumed(new NavigateIfCurrent(this, currentDestId, requestCode, result));
    }


        /**
         * getViewModel casts this delegate's value, so isReady and setupToolbar depend on it.
         */
        public final LazyValue viewModelDelegate = new LazyValue(new ModelProvider(this, 20));




}
