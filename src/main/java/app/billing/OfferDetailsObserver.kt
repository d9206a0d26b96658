/*
 * Collects the offer details flow into the special offer dialog through OfferDetailsCollector;
 * collectLatest cancels a value's handling once a newer one arrives.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ua.selleria.ui.dialog.SpecialOfferDialog

class OfferDetailsObserver(
    private val detailsFlow: Flow<Any?>,
    private val dialog: SpecialOfferDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        detailsFlow.collectLatest(OfferDetailsCollector(dialog))
    }
}
