/*
 * Holds the paywall's state in public flows and starts billing work in its own scope. At creation
 * it fetches the product price, and buyLifetime and restore each launch a helper that is handed
 * this view model. price and isPremium expose priceText and premiumFlow typed as plain Flow.
 */
package ui.premium.purchase

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingHost
import billing.PurchaseStatus
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Paywall state: the "premium" product and its price (asked for at creation), the outcome of a
 * purchase and of a premium check (restore).
 */
class PremiumViewModel(val billingHost: BillingHost) : ViewModel() {
    val productDetails = MutableStateFlow<ProductDetails?>(null)
    val priceText = MutableStateFlow<String?>(null)
    /**
     * premiumFlow and purchaseFlow are shared flows with no replay, so a value emitted before a
     * collector starts is not delivered to it.
     */
    val premiumFlow = MutableSharedFlow<Boolean>()
    val purchaseFlow = MutableSharedFlow<PurchaseStatus>()

    val price: Flow<String?> get() = priceText
    val isPremium: Flow<Boolean> get() = premiumFlow

    /**
     * The fetch starts as soon as the view model is built and is cancelled along with
     * viewModelScope when the view model is cleared.
     */
    init {
        viewModelScope.launch { ProductPriceFetcher(this@PremiumViewModel).fetch() }
    }

    fun buyLifetime(activity: Activity) {
        viewModelScope.launch { PurchaseLauncher(this@PremiumViewModel, activity).launch() }
    }

    fun restore() {
        viewModelScope.launch { PremiumEligibilityChecker(this@PremiumViewModel).check() }
    }
}
