/*
 * Launches the discount purchase and emits the status it returns.
 */
package app.billing

import android.app.Activity
import app.monetization.PremiumBillingManager

class PurchaseLauncher(
    private val viewModel: OfferViewModel,
    private val activity: Activity
) : suspend () -> Unit {

    override suspend fun invoke() {
        // If the details were never loaded, nothing is launched and no status is emitted.
        val details = viewModel.discountDetails.value ?: return
        val status = (viewModel.billingHost as PremiumBillingManager).launchPurchaseFlow(activity, details)
        viewModel.purchaseStatus.emit(status)
    }
}
