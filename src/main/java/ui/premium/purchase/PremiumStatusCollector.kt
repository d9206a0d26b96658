package ui.premium.purchase

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import u.x
import ua.selleria.ui.screen.premium.PremiumFragment

internal class PremiumStatusCollector(
    val lifecycleOwner: LifecycleOwner,
    val statusSource: Flow<Boolean>,
    val fragment: PremiumFragment
) {
    suspend fun start() {
        // Every start runs a new loader inside lifecycleOwner's x block.
        lifecycleOwner.x { PremiumStatusLoader(statusSource, fragment).load() }
    }
}
