package app.monetization;

/**
 * Coroutine body that records premium status in preferences under the isPremium key.
 */
public final class PremiumGrantContinuation extends r7.h_2 implements x7.e_2 {
    public final PremiumBillingManager billingManager;

    public PremiumGrantContinuation(PremiumBillingManager billingManager, p7.e_2 completion) {
        super(2, completion);
        this.billingManager = billingManager;
    }

    @Override
    public final p7.e_2 create(Object value, p7.e_2 completion) {
        return new PremiumGrantContinuation(billingManager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance through create before running it.
        return ((PremiumGrantContinuation) create(scope, (p7.e_2) completion)).invokeSuspend(l7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l6.b_2.u(result);
        // apply() commits to memory at once and writes to disk asynchronously.
        billingManager.prefs.edit().putBoolean("isPremium", true).apply();
        return l7.w_2.a;
    }
}
