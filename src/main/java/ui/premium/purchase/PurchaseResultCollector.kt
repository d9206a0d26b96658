package ui.premium.purchase

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import billing.PurchaseStatus
import u.x
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PurchaseResultCollector(
    val lifecycleOwner: LifecycleOwner,
    val resultSource: Flow<PurchaseStatus>,
    val fragment: PremiumFragment
) {
    suspend fun start() {
        // Every start runs a new loader inside lifecycleOwner's x block.
        lifecycleOwner.x { PurchaseResultLoader(resultSource, fragment).load() }
    }
}
