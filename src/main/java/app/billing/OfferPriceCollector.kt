package app.billing

import ua.selleria.ui.dialog.SpecialOfferDialog

/** Shows the discount price on the offer's price line. */
class OfferPriceCollector(private val dialog: SpecialOfferDialog) : suspend (Any?) -> Unit {
    override suspend fun invoke(price: Any?) {
        dialog.binding.subtitle.text = price as String?
    }
}
