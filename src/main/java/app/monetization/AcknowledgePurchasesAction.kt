/*
 * Turns a purchases-updated callback into one PurchaseStatus on the manager's channel, which
 * launchPurchaseFlow awaits. Failed or empty results send ERROR or USER_CANCELLED, while purchased
 * items are acknowledged, premium is granted and SUCCESS is sent.
 */
package app.monetization

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import billing.PurchaseStatus

suspend fun acknowledgePurchases(billingResult: BillingResult, purchases: List<Purchase>?, manager: PremiumBillingManager) {
    // A null list with an OK code still counts as failure and reaches the OK branch, which sends
    // ERROR.
    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                manager.purchaseChannel.send(PurchaseStatus.ERROR)
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                manager.purchaseChannel.send(PurchaseStatus.USER_CANCELLED)
            }

            else -> manager.purchaseChannel.send(PurchaseStatus.ERROR)
        }
        return
    }

    // Pending or unspecified purchases are dropped; if nothing is left, for example with a single
    // PENDING purchase, ERROR is sent.
    val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    if (purchased.isEmpty()) {
        manager.purchaseChannel.send(PurchaseStatus.ERROR)
        return
    }

    for (purchase in purchased) {
        if (!purchase.isAcknowledged) {
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            val billingClient = manager.billingClient
            billingClient.acknowledgePurchase(acknowledgeParams)
        }
    }

    manager.isPremium = true

    // The grant step runs on Dispatchers.IO and finishes before SUCCESS is sent, so a waiting
    // launchPurchaseFlow resumes only after it.
    withContext(Dispatchers.IO, PremiumGrantContinuation(manager, null) as suspend CoroutineScope.() -> Unit)
    manager.purchaseChannel.send(PurchaseStatus.SUCCESS)
}
