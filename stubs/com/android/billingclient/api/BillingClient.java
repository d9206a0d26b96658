// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which these
// machines cannot reach. It connects at once, lists the store's two one-time products
// ("premium" and "discount") with prices, and answers unpaid: a purchase flow ends cancelled by
// the user and the account owns nothing, unless a test's own call (ownForTest, payForTest) says
// otherwise. Like the real client it answers on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
    }

    private static final String[][] CATALOGUE = {{"premium", "$9.99"}, {"discount", "$4.99"}};
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean paid;

    /** Test hook: the account owns productId, bought earlier and not yet acknowledged. */
    public static synchronized Purchase ownForTest(String productId) {
        Purchase purchase = new Purchase(productId, "token-" + productId + "-" + owned.size());
        owned.add(purchase);
        return purchase;
    }

    /** Test hook: whether the purchase flows that follow are paid (default: cancelled). */
    public static synchronized void payForTest(boolean paidFlows) {
        paid = paidFlows;
    }

    /** Test hook: back to an account that owns nothing and pays for nothing. */
    public static synchronized void resetForTest() {
        owned.clear();
        paid = false;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, while Play Billing's client binds to the Play Store service
     * through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup always reports OK and onBillingServiceDisconnected is never called, whereas Play
     * Billing reports failed setups and lost connections through this listener.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                for (String[] item : CATALOGUE) {
                    if (item[0].equals(product.getProductId()) && ProductType.INAPP.equals(product.getProductType())) {
                        found.add(new ProductDetails(item[0], item[1]));
                    }
                }
            }
        }
        BillingResult result = BillingResult.of(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        main.post(() -> responseListener.onProductDetailsResponse(result, found));
    }

    /**
     * The activity is ignored and no purchase screen opens; payForTest alone decides the result,
     * where in Play Billing the user's choice on that screen does.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        synchronized (BillingClient.class) {
            if (paid) {
                List<Purchase> bought = Collections.singletonList(ownForTest(productId));
                main.post(() -> listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK), bought));
            } else {
                main.post(() -> listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED), null));
            }
        }
        return BillingResult.of(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.SERVICE_DISCONNECTED;
        if (ready) {
            code = BillingResponseCode.ITEM_UNAVAILABLE;
            synchronized (BillingClient.class) {
                for (Purchase purchase : owned) {
                    if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                        purchase.acknowledged = true;
                        code = BillingResponseCode.OK;
                    }
                }
            }
        }
        BillingResult result = BillingResult.of(code);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        if (ready && ProductType.INAPP.equals(params.getProductType())) {
            synchronized (BillingClient.class) {
                found.addAll(owned);
            }
        }
        BillingResult result = BillingResult.of(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        main.post(() -> responseListener.onQueryPurchasesResponse(result, found));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, while Play Billing uses it to allow pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
