/*
 * Holds the suspended state of checkAndGrantPremium. When resumed, it stores the incoming result,
 * sets the sign bit of label without changing the lower bits, and re-enters checkAndGrantPremium
 * with itself.
 */
package app.monetization;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PremiumBillingManager manager;
    public boolean retried;
    public Object result;
    public int label;
    public final PremiumBillingManager billingManager;

    public RetryContinuation(PremiumBillingManager billingManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return billingManager.checkAndGrantPremium(this);
    }
}
