/*
 * Coroutine body that records premium status by writing true under isPremium in the billing
 * manager's preferences. It takes no input: create ignores the value and keeps only the manager.
 */
package app.monetization;

public final class PremiumGrantContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PremiumBillingManager billingManager;

    public PremiumGrantContinuation(PremiumBillingManager billingManager, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.billingManager = billingManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new PremiumGrantContinuation(billingManager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PremiumGrantContinuation) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // this step does not wait for storage.
        billingManager.prefs.edit().putBoolean("isPremium", true).apply();
        return kotlin.Unit.INSTANCE;
    }
}
