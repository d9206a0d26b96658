package ui.premium.purchase

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import u.x
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PremiumOfferCollector(
    val lifecycleOwner: LifecycleOwner,
    val offerSource: Flow<String?>,
    val fragment: PremiumFragment
) {
    suspend fun start() {
        // Every start runs a new loader inside lifecycleOwner's x block.
        lifecycleOwner.x { PremiumOfferLoader(offerSource, fragment).load() }
    }
}
