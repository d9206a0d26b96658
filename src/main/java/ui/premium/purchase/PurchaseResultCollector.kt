package ui.premium.purchase

import kotlinx.coroutines.flow.Flow
import billing.PurchaseStatus
import androidx.lifecycle.LifecycleOwner as x_2
import u.x
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PurchaseResultCollector(
    val lifecycleOwner: x_2,
    val resultSource: Flow<PurchaseStatus>,
    val fragment: PremiumFragment
) {
    suspend fun start() {
        // Every start runs a new loader inside lifecycleOwner's x block.
        lifecycleOwner.x { PurchaseResultLoader(resultSource, fragment).load() }
    }
}
