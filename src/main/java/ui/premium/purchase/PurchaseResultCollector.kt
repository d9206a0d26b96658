/*
 * Ties purchase-result collection to lifecycleOwner: repeatOnLifecycle cancels the running
 * PurchaseResultLoader when the owner falls below STARTED, so results arriving meanwhile reach no
 * handler, and start suspends until the owner is destroyed.
 */
package ui.premium.purchase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import billing.PurchaseStatus
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PurchaseResultCollector(
    val lifecycleOwner: LifecycleOwner,
    val resultSource: Flow<PurchaseStatus>,
    val fragment: PremiumFragment
) {
    suspend fun start() {
        // Every start runs a new loader while lifecycleOwner is STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { PurchaseResultLoader(resultSource, fragment).load() }
    }
}
