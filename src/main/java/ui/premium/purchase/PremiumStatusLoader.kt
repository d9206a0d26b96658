/*
 * Sends each Boolean status to a PremiumStatusHandler; collectLatest cancels an unfinished handler
 * as soon as a newer status is emitted.
 */
package ui.premium.purchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PremiumStatusLoader(
    val statusSource: Flow<Boolean>,
    val fragment: PremiumFragment
) {
    suspend fun load() {
        statusSource.collectLatest(PremiumStatusHandler(fragment))
    }
}
