package ui.premium.purchase

import ua.selleria.ui.screen.premium.PremiumFragment

/** Disables the buy button once premium is owned. */
internal class PremiumStatusHandler(val fragment: PremiumFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPremium: Boolean) {
        fragment.binding.btnBuy.isEnabled = !isPremium
    }
}
