package ui.premium.purchase

import kotlinx.coroutines.flow.Flow
import w7.r
import ua.selleria.ui.screen.premium.PremiumFragment

/**
 * Hands offers from offerSource to a PremiumOfferHandler bound to fragment.
 */
internal class PremiumOfferLoader(
    val offerSource: Flow<String?>,
    val fragment: PremiumFragment
) {
    suspend fun load() {
        offerSource.r(PremiumOfferHandler(fragment))
    }
}
