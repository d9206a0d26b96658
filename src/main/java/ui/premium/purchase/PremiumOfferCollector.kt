/*
 * Ties offer collection to lifecycleOwner: repeatOnLifecycle cancels the running
 * PremiumOfferLoader whenever the owner drops below STARTED, and start keeps suspending until the
 * owner is destroyed, so it belongs in a long-lived coroutine.
 */
package ui.premium.purchase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PremiumOfferCollector(
    val lifecycleOwner: LifecycleOwner,
    val offerSource: Flow<String?>,
    val fragment: PremiumFragment
) {
    suspend fun start() {
        // Every start runs a new loader while lifecycleOwner is STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { PremiumOfferLoader(offerSource, fragment).load() }
    }
}
