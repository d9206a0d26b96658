package ui.premium.purchase

import app.navigation.BaseActivity
import extensions.showToast
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PurchaseStatusHandler(
    val fragment: PremiumFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPremium: Boolean) {
        // Only premium reaches navigateUp; otherwise just the no-purchase message is shown.
        if (isPremium) (fragment.requireActivity() as BaseActivity).navigateUp()
        else fragment.showToast(R.string.premium_no_purchase)
    }
}
