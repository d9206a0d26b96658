/*
 * Coroutine body that starts two sibling coroutines, SplashInitCollector and
 * SplashPremiumCollector, in the scope it is invoked with. create stores that scope in the new
 * instance, and invokeSuspend reads it back to launch both.
 */
package screens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import ua.selleria.ui.screen.SplashActivity;

public final class SplashStartCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; the constructor leaves it null, so invokeSuspend has to run on a copy
     * that create made, as invoke does.
     */
    public Object scope;
    public final SplashActivity activity;

    public SplashStartCollector(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        SplashStartCollector collector = new SplashStartCollector(this.activity, continuation);
        collector.scope = scope;
        return collector;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashStartCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // scope is the one passed to create. Both collectors are started in that scope, so they
        // share its lifetime.
        CoroutineScope scope = (CoroutineScope) this.scope;
        SplashActivity activity = this.activity;
        // Both launches use the scope's own context and start right away. launch doesn't wait, so
        // the two run concurrently in no set order, and this body returns Unit without waiting for
        // either.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashInitCollector(activity, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashPremiumCollector(activity, null));
        return kotlin.Unit.INSTANCE;
    }
}
