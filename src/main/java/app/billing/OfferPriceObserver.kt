/*
 * Feeds each price emission to OfferPriceCollector for the special offer dialog; with
 * collectLatest, a handler that has not finished is cancelled when a newer price is emitted.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.dialog.SpecialOfferDialog

class OfferPriceObserver(
    private val priceFlow: Flow<Any?>,
    private val dialog: SpecialOfferDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        priceFlow.collectLatest(OfferPriceCollector(dialog))
    }
}
