/*
 * Ties purchase-status collection to lifecycleOwner: repeatOnLifecycle cancels the running
 * PurchaseStatusLoader when the owner drops below STARTED, and start stays suspended until the
 * owner is destroyed.
 */
package ui.premium.purchase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PurchaseStatusCollector(
    val lifecycleOwner: LifecycleOwner,
    val statusSource: Flow<Boolean>,
    val fragment: PremiumFragment
) {
    suspend fun start() {
        // Every start runs a new loader while lifecycleOwner is STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { PurchaseStatusLoader(statusSource, fragment).load() }
    }
}
