package ui.premium.purchase

import w7.r
import ua.selleria.ui.screen.premium.PremiumFragment

/**
 * Hands offers from offerSource to a PremiumOfferHandler bound to fragment.
 */
internal class PremiumOfferLoader(
    val offerSource: k8.f_2,
    val fragment: PremiumFragment
) {
    suspend fun load() {
        offerSource.r(PremiumOfferHandler(fragment))
    }
}
