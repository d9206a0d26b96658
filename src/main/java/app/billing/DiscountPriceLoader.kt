/*
 * Queries the "discount" product details and stores them and their one-time formatted price in the
 * view model; a null result sets both to null.
 */
package app.billing

import app.monetization.PremiumBillingManager

class DiscountPriceLoader(private val viewModel: OfferViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        val details = (viewModel.billingHost as PremiumBillingManager).queryProductDetails("discount")
        viewModel.discountDetails.value = details
        viewModel.discountPrice.value = details?.oneTimePurchaseOfferDetails?.formattedPrice
    }
}
