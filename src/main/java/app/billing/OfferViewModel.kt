package app.billing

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
 * Special offer state: the "discount" product and its price (asked for at creation) and the
 * outcome of its purchase. The dialog reads them as price, details and purchaseResult.
 */
class OfferViewModel(val billingHost: BillingHost) : ViewModel() {
    val discountDetails = MutableStateFlow<ProductDetails?>(null)
    val discountPrice = MutableStateFlow<String?>(null)
    val purchaseStatus = MutableSharedFlow<PurchaseStatus>()

    val price: Flow<String?> get() = discountPrice
    val details: Flow<ProductDetails?> get() = discountDetails
    val purchaseResult: Flow<PurchaseStatus> get() = purchaseStatus

    init {
        viewModelScope.launch { DiscountPriceLoader(this@OfferViewModel)() }
    }

    fun onPurchaseClicked(activity: Activity) {
        viewModelScope.launch { PurchaseLauncher(this@OfferViewModel, activity)() }
    }
}
