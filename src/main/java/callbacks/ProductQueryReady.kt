package callbacks

import app.monetization.PremiumBillingManager
import app.monetization.ProductDetailsCallback
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CancellableContinuation

/**
 * Runs once billing is connected: asks for the products in params and resumes continuation with
 * the first one found (or null). index is the number the caller gives this callback.
 */
class ProductQueryReady(
    val manager: PremiumBillingManager,
    val params: QueryProductDetailsParams,
    val continuation: CancellableContinuation<ProductDetails?>,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        manager.billingClient.queryProductDetailsAsync(params, ProductDetailsCallback(continuation))
    }
}
