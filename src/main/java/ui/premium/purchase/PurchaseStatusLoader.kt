/*
 * Passes each Boolean to PurchaseStatusHandler, which navigates up on true and shows the
 * no-purchase toast on false.
 */
package ui.premium.purchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PurchaseStatusLoader(
    val statusSource: Flow<Boolean>,
    val fragment: PremiumFragment
) {
    suspend fun load() {
        statusSource.collectLatest(PurchaseStatusHandler(fragment))
    }
}
