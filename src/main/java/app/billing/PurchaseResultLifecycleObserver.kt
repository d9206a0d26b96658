package app.billing

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import lifecycle.collectOnLifecycle as collectWhenStarted
import billing.PurchaseStatus
import ua.selleria.ui.dialog.SpecialOfferDialog

class PurchaseResultLifecycleObserver(
    private val owner: LifecycleOwner,
    private val viewModel: Flow<PurchaseStatus>,
    private val dialog: SpecialOfferDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection goes through the owner's collectWhenStarted, wrapping PurchaseResultObserver,
        // instead of collecting the status flow directly here.
        owner.collectWhenStarted(PurchaseResultObserver(viewModel, dialog))
    }
}
