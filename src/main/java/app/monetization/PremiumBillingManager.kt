/*
 * Wraps a lazily built Play Billing client to look up, buy and verify one-time premium products,
 * keeping a premium flag in memory that starts from shared preferences. A purchase runs in two
 * halves: launchPurchaseFlow opens the billing UI and suspends on purchaseChannel, while the
 * client's onPurchasesUpdated callback runs acknowledgePurchases, which sends the single outcome
 * into that channel. queryProductDetails and hasActivePremium each start a connection and suspend
 * until its listener lets them continue. checkAndGrantPremium builds on hasActivePremium to
 * restore premium for earlier purchases.
 */
package app.monetization

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import callbacks.ProductQueryReady
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import billing.BillingHost
import billing.PurchaseStatus

class PremiumBillingManager(val ctx: Context) : BillingHost, PurchasesUpdatedListener {
    @JvmField val prefs = ctx.getSharedPreferences("premium", Context.MODE_PRIVATE)
    /**
     * Unlimited capacity means send never suspends; a status waits in the buffer until a receive
     * takes it, oldest first.
     */
    val purchaseChannel = Channel<PurchaseStatus>(Channel.UNLIMITED)

    val billingClientLazy = lazy(BillingClientFactory(this))
    val billingClient: BillingClient get() = billingClientLazy.value as BillingClient

    @JvmField var connectionRetries: Int = 0
    /**
     * Starts from the stored isPremium flag, false when absent; acknowledgePurchases and
     * checkAndGrantPremium set it to true in memory.
     */
    @JvmField var isPremium: Boolean = prefs.getBoolean("isPremium", false)

    suspend fun queryProductDetails(productId: String) = suspendCancellableCoroutine<ProductDetails?> { continuation ->
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()

        // The continuation is handed only to this listener, so the call stays suspended until that
        // listener resumes it.
        val listener = ProductQueryReady(this@PremiumBillingManager, queryProductDetailsParams, continuation, 4)

        billingClient.startConnection(BillingConnectionListener(this@PremiumBillingManager, listener))
    }

    suspend fun hasActivePremium(): Boolean {
        // The purchases are asked for on a connected client only.
        suspendCancellableCoroutine<Unit> { ready -> billingClient.startConnection(BillingConnectionListener(this, { ready.resume(Unit) })) }
        val result = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        // A failed query reads as not premium rather than throwing.
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return false

        // Either product id counts, but only in PURCHASED state; for example, a PENDING premium
        // purchase gives false.
        return result.purchasesList.any {
            (it.products.contains("premium") || it.products.contains("discount")) &&
                it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
    }

    suspend fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails): PurchaseStatus {
        // Already premium
        if (isPremium) return PurchaseStatus.SUCCESS

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )

        // Start the purchase flow
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        val billingClient = billingClient
        billingClient.launchBillingFlow(activity, billingFlowParams)

        // The outcome comes from acknowledgePurchases via onPurchasesUpdated, not from the result
        // of launchBillingFlow itself.
        return purchaseChannel.receive()
    }

    suspend fun checkAndGrantPremium(): Boolean {
        val hasActivePremium = hasActivePremium()

        if (hasActivePremium) {
            isPremium = true

            // Runs the same grant step as after a new purchase, on Dispatchers.IO, and only when
            // an owned purchase was found.
            withContext(Dispatchers.IO, PremiumGrantContinuation(this@PremiumBillingManager, null) as suspend CoroutineScope.() -> Unit)
        }

        return hasActivePremium
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Billing answers on the main thread, so the acknowledgement is awaited without blocking it.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            acknowledgePurchases(result, purchases, this@PremiumBillingManager)
        }
    }
}
