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
    public Object value;
    public final SplashActivity activity;

    public SplashStartCollector(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SplashStartCollector collector = new SplashStartCollector(this.activity, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashStartCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
        // value is the scope passed to create. Both collectors are started in that scope, so they
        // share its lifetime.
        CoroutineScope scope = (CoroutineScope) this.value;
        SplashActivity activity = this.activity;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashInitCollector(activity, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashPrefsCollector(activity, null));
        return kotlin.Unit.INSTANCE;
    }
}
