/*
 * Queries the billing manager for the "premium" product, then stores the details and their
 * one-time formatted price in the view model.
 */
package ui.premium.purchase

import app.monetization.PremiumBillingManager
import com.android.billingclient.api.ProductDetails

internal class ProductPriceFetcher(
    val viewModel: PremiumViewModel
) {
    suspend fun fetch() {
        val details: ProductDetails? = (viewModel.billingHost as PremiumBillingManager).queryProductDetails("premium")
        viewModel.productDetails.value = details
        // Null when no details came back or the product has no one-time offer, so the price text
        // clears with the details.
        viewModel.priceText.value = details?.oneTimePurchaseOfferDetails?.formattedPrice
    }
}
