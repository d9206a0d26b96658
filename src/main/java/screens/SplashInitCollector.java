package screens;

import androidx.lifecycle.LifecycleOwnerKt;

import app.monetization.AdManager;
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
 * Start-up work for free users: asks the ad manager for an interstitial and, once it answers,
 * runs SplashConfigCollector in the activity's scope, which shows the ad and then the main screen.
 */
public final class SplashInitCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SplashActivity activity;

    public SplashInitCollector(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        SplashInitCollector collector = new SplashInitCollector(this.activity, continuation);
        collector.scope = scope;
        return collector;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashInitCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        SplashActivity activity = this.activity;
        if (((PremiumBillingManager) activity.premiumState$delegate.getValue()).isPremium) {
            return kotlin.Unit.INSTANCE;
        }
        ((AdManager) activity.adManager$delegate.getValue()).requestInterstitial(loaded -> {
            if (!activity.isNavigating) {
                activity.isNavigating = true;
                // The answer may come after this coroutine has ended, so the ad runs in the
                // activity's own scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashConfigCollector(activity, null));
            }
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
