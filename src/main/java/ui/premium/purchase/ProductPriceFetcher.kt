package ui.premium.purchase

import billing.BillingHost
import app.monetization.PremiumBillingManager
import com.android.billingclient.api.ProductDetails

internal class ProductPriceFetcher(
    val viewModel: PremiumViewModel
) {
    suspend fun fetch() {
        val billingHost: BillingHost = viewModel.billingHost
        // Null details still get published, clearing both productDetails and priceText.
        val details: ProductDetails? = (billingHost as PremiumBillingManager).queryProductDetails("premium")
        viewModel.productDetails.value = details
        // Null when details or its one-time offer is missing.
        viewModel.priceText.value = details?.oneTimePurchaseOfferDetails?.formattedPrice
    }
}
