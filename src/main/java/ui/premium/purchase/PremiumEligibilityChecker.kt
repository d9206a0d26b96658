/*
 * Casts the view model's billingHost to PremiumBillingManager, which must hold or the cast throws,
 * asks whether premium applies, and emits that Boolean into premiumFlow.
 */
package ui.premium.purchase

import billing.BillingHost
import app.monetization.PremiumBillingManager

internal class PremiumEligibilityChecker(
    val viewModel: PremiumViewModel
) {
    suspend fun check() {
        val billingHost: BillingHost = viewModel.billingHost
        val isPremium = (billingHost as PremiumBillingManager).checkAndGrantPremium()
        viewModel.premiumFlow.emit(isPremium)
    }
}
