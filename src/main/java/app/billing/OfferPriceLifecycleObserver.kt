package app.billing

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import lifecycle.collectOnLifecycle
import ua.selleria.ui.dialog.SpecialOfferDialog

class OfferPriceLifecycleObserver(
    private val owner: LifecycleOwner,
    private val priceFlow: Flow<Any?>,
    private val dialog: SpecialOfferDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection goes through the owner's collectOnLifecycle, wrapping OfferPriceObserver,
        // instead of collecting directly here.
        owner.collectOnLifecycle(OfferPriceObserver(priceFlow, dialog))
    }
}
