/*
 * Reacts to each purchase status: SUCCESS logs a paywall_ok analytics event, leaves the screen
 * through the host activity and shows a success toast; ERROR only shows an error toast; any other
 * status is ignored.
 */
package ui.premium.purchase

import android.os.Bundle
import billing.PurchaseStatus
import app.navigation.BaseActivity
import extensions.showToast
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PurchaseResultHandler(
    val fragment: PremiumFragment
) : suspend (PurchaseStatus) -> Unit {
    override suspend fun invoke(result: PurchaseStatus) {
        when (result) {
            PurchaseStatus.SUCCESS -> {
                val logger = fragment.analyticsLogger.value
                // Event parameters are collected in a bundle before logging
                val params = Bundle()
                params.putString("value", "Пользователь успешно купил приложение")
                // paywall_ok is logged before navigateUp and the success message.
                logger.analytics.logEvent("paywall_ok", params)
                (fragment.requireActivity() as BaseActivity).navigateUp()
                fragment.showToast(R.string.purchase_success)
            }
            // The fragment stays open here; only the error text is shown.
            PurchaseStatus.ERROR -> fragment.showToast(R.string.purchase_error)
            else -> {}
        }
    }
}
