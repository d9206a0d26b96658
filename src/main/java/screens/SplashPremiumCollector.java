/*
 * Coroutine body that sends a premium user straight on from the splash screen. It reads the
 * premium flag from the activity's billing manager. Only when that flag is set and no navigation
 * has begun does it mark the activity as navigating and launch SplashNavigationCollector in the
 * scope this coroutine runs in. isNavigating is shared with SplashInitCollector, and whichever
 * sets it first is the only one to navigate.
 */
package screens;

import app.monetization.PremiumBillingManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import ua.selleria.ui.screen.SplashActivity;

/**
 * Start-up work for premium users, as the stored premium flag says: runs
 * SplashNavigationCollector in the same scope, which opens the main screen without an ad.
 */
public final class SplashPremiumCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the CoroutineScope the lambda was started in; invokeSuspend launches into
     * it.
     */
    public Object scope;
    public final SplashActivity activity;

    public SplashPremiumCollector(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        SplashPremiumCollector collector = new SplashPremiumCollector(this.activity, continuation);
        collector.scope = scope;
        return collector;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance bound to the given scope and runs its body at once,
        // with Unit as the result.
        return ((SplashPremiumCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resume result before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        SplashActivity activity = this.activity;
        if (((PremiumBillingManager) activity.premiumState$delegate.getValue()).isPremium && !activity.isNavigating) {
            activity.isNavigating = true;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashNavigationCollector(activity, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
