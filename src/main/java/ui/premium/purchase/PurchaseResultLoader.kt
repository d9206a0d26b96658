package ui.premium.purchase

import w7.r
import ua.selleria.ui.screen.premium.PremiumFragment

/**
 * Hands results from resultSource to a PurchaseResultHandler bound to fragment.
 */
internal class PurchaseResultLoader(
    val resultSource: k8.f_2,
    val fragment: PremiumFragment
) {
    suspend fun load() {
        resultSource.r(PurchaseResultHandler(fragment))
    }
}
