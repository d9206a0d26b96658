/*
 * Coroutine body that, when run, shows an interstitial ad from the splash activity's AdManager and
 * passes it a NavigationAction bound to the activity as the callback. create ignores the scope it
 * receives and only rebinds the activity to the new continuation. invoke builds that copy and runs
 * invokeSuspend at once.
 */
package screens;

import app.monetization.AdManager;
import app.navigation.NavigationAction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ua.selleria.ui.screen.SplashActivity;

public final class SplashConfigCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashConfigCollector(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SplashConfigCollector(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashConfigCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        SplashActivity splashActivity = this.activity;
        // The AdManager comes from the activity's lazy delegate, so this run may be the one that
        // creates it.
        AdManager adManager = (AdManager) splashActivity.adManager$delegate.getValue();
        NavigationAction onFinished = new NavigationAction(splashActivity, 25);
        adManager.showInterstitial(splashActivity, onFinished);
        return kotlin.Unit.INSTANCE;
    }
}
