package ui.premium.purchase

import android.os.Bundle
import androidx.appcompat.app.x_2
import app.analytics.AnalyticsLogger
import app.billing.PurchaseStatus
import app.navigation.BaseActivity
import kotlin.jvm.internal.v_2
import m7.b0_2
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PurchaseResultHandler(
    val fragment: PremiumFragment
) : suspend (PurchaseStatus) -> Unit {
    override suspend fun invoke(result: PurchaseStatus) {
        when (result) {
            PurchaseStatus.Success -> {
                // The cast throws if paywallState holds anything but an AnalyticsLogger.
                val logger = fragment.paywallState.value as AnalyticsLogger
                // Event parameters are collected in a bundle before logging
                val params = x_2(10)
                (params.m as Bundle).putString("value", "Пользователь успешно купил приложение")
                val bundle = params.m as Bundle
                // paywall_ok is logged before isReady and the success message.
                logger.analytics.a.zzy("paywall_ok", bundle)
                (v_2.d(fragment) as BaseActivity).isReady()
                b0_2.K(fragment, R.string.purchase_success)
            }
            // Error only shows a message; every other status is ignored.
            PurchaseStatus.Error -> b0_2.K(fragment, R.string.purchase_error)
            else -> {}
        }
    }
}
