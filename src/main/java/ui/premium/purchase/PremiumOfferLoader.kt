/*
 * Passes every offer string, null included, to a PremiumOfferHandler; collectLatest cancels a
 * handler still running when a newer value arrives.
 */
package ui.premium.purchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PremiumOfferLoader(
    val offerSource: Flow<String?>,
    val fragment: PremiumFragment
) {
    suspend fun load() {
        offerSource.collectLatest(PremiumOfferHandler(fragment))
    }
}
