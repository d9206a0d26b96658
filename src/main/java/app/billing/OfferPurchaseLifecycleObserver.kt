package app.billing

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import lifecycle.collectOnLifecycle as collectWhenStarted
import ua.selleria.ui.dialog.SpecialOfferDialog

class OfferPurchaseLifecycleObserver(
    private val owner: LifecycleOwner,
    private val viewModel: Flow<Any?>,
    private val dialog: SpecialOfferDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection goes through the owner's collectWhenStarted, wrapping OfferPurchaseObserver,
        // instead of collecting directly here.
        owner.collectWhenStarted(OfferPurchaseObserver(viewModel, dialog))
    }
}
