package app.billing

import ua.selleria.ui.dialog.SpecialOfferDialog

/** Lets the buy button work once the discount product is known. */
class OfferDetailsCollector(private val dialog: SpecialOfferDialog) : suspend (Any?) -> Unit {
    override suspend fun invoke(details: Any?) {
        dialog.binding.title.isEnabled = details != null
    }
}
