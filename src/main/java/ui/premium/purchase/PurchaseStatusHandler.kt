package ui.premium.purchase

import app.navigation.BaseActivity
import kotlin.jvm.internal.v_2
import m7.b0_2
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PurchaseStatusHandler(
    val fragment: PremiumFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPremium: Boolean) {
        // Only premium reaches isReady; otherwise just the no-purchase message is shown.
        if (isPremium) (v_2.d(fragment) as BaseActivity).isReady()
        else b0_2.K(fragment, R.string.premium_no_purchase)
    }
}
