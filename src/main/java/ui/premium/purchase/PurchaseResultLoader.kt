/*
 * Feeds each purchase status to a PurchaseResultHandler; collectLatest cancels a handler still
 * running when a newer status arrives.
 */
package ui.premium.purchase

import kotlinx.coroutines.flow.Flow
import billing.PurchaseStatus
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PurchaseResultLoader(
    val resultSource: Flow<PurchaseStatus>,
    val fragment: PremiumFragment
) {
    suspend fun load() {
        resultSource.collectLatest(PurchaseResultHandler(fragment))
    }
}
