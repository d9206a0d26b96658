/*
 * Billing client connection listener that runs onReady once setup finishes and reconnects after a
 * disconnect. It counts reconnect attempts in the manager's shared connectionRetries field.
 */
package app.monetization;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingConnectionListener implements BillingClientStateListener {
    public final PremiumBillingManager billingManager;
    public final kotlin.jvm.functions.Function0 onReady;

    public BillingConnectionListener(PremiumBillingManager billingManager, kotlin.jvm.functions.Function0 onReady) {
        this.billingManager = billingManager;
        this.onReady = onReady;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // onReady runs whatever response code billingResult carries, and the retry count starts
        // again from zero.
        billingManager.connectionRetries = 0;
        onReady.invoke();
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Reconnect at most five times in a row.
        if (billingManager.connectionRetries < 5) {
            billingManager.connectionRetries++;
            // Example: after five disconnects with no finished setup in between, the count is 5,
            // so a sixth disconnect is not retried.
            billingManager.getBillingClient().startConnection(new BillingConnectionListener(billingManager, onReady));
        }
    }
}
