/*
 * Collects purchase statuses and passes each one to PurchaseResultHandler for the dialog;
 * collectLatest cancels a handler that is still running when a newer status arrives.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import billing.PurchaseStatus
import ua.selleria.ui.dialog.SpecialOfferDialog

class PurchaseResultObserver(
    private val statusFlow: Flow<PurchaseStatus>,
    private val dialog: SpecialOfferDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        statusFlow.collectLatest(PurchaseResultHandler(dialog))
    }
}
