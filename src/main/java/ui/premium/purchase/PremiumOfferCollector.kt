package ui.premium.purchase

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LifecycleOwner as x_2
import u.x
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PremiumOfferCollector(
    val lifecycleOwner: x_2,
    val offerSource: Flow<String?>,
    val fragment: PremiumFragment
) {
    suspend fun start() {
        // Every start runs a new loader inside lifecycleOwner's x block.
        lifecycleOwner.x { PremiumOfferLoader(offerSource, fragment).load() }
    }
}
