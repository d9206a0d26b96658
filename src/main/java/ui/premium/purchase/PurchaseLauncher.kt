/*
 * Starts the billing purchase flow for the product details already held in the view model and
 * emits the returned status into purchaseFlow.
 */
package ui.premium.purchase

import android.app.Activity
import billing.BillingHost
import app.monetization.PremiumBillingManager

internal class PurchaseLauncher(
    val viewModel: PremiumViewModel,
    val activity: Activity
) {
    suspend fun launch() {
        // Returns silently with no emission until ProductPriceFetcher has stored non-null details.
        val details = viewModel.productDetails.value ?: return
        val flow = viewModel.purchaseFlow
        val billingHost: BillingHost = viewModel.billingHost
        val result = (billingHost as PremiumBillingManager).launchPurchaseFlow(activity, details)
        flow.emit(result)
    }
}
