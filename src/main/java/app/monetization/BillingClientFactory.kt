/*
 * Builds the manager's BillingClient on first access to billingClientLazy, with the manager as
 * purchases listener and pending purchases enabled.
 */
package app.monetization

import com.android.billingclient.api.BillingClient
import kotlin.jvm.internal.Lambda

class BillingClientFactory(val manager: PremiumBillingManager) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke() = BillingClient.newBuilder(manager.ctx)
        .setListener(manager)
        .enablePendingPurchases()
        .build()
}
