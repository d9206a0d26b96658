/*
 * Holds the suspended state of hasActivePremium. invokeSuspend stores the result it was resumed
 * with, sets the sign bit of label while keeping the lower bits, and calls hasActivePremium again
 * with this object.
 */
package app.monetization;

public final class ProductQueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PremiumBillingManager billingManager;

    public ProductQueryContinuation(PremiumBillingManager billingManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return billingManager.hasActivePremium(this);
    }
}
