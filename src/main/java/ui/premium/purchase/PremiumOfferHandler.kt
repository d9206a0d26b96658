package ui.premium.purchase

import ua.selleria.ui.screen.premium.PremiumFragment

/** Shows the product's price on the paywall. */
internal class PremiumOfferHandler(val fragment: PremiumFragment) : suspend (String?) -> Unit {
    override suspend fun invoke(price: String?) {
        fragment.binding.priceText.text = price
    }
}
