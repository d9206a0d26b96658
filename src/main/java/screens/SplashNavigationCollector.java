/*
 * Coroutine body whose only work is to call SplashActivity.navigateToMain for the activity it was
 * built with. create keeps just that activity and the new continuation, and invoke runs the body
 * straight away with Unit.
 */
package screens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ua.selleria.ui.screen.SplashActivity;

public final class SplashNavigationCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashNavigationCollector(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SplashNavigationCollector(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashNavigationCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Nothing suspends before this call, so it runs in the same step as invoke and the body
        // returns right after it.
        SplashActivity.navigateToMain(this.activity);
        return kotlin.Unit.INSTANCE;
    }
}
