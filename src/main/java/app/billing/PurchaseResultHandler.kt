/*
 * Turns a purchase status into feedback in the special offer dialog: on success the screen is left
 * and a toast is shown, while an error only shows a toast.
 */
package app.billing

import extensions.showToast
import app.navigation.BaseActivity
import billing.PurchaseStatus
import translator.voice.language.translate.speak.R
import ua.selleria.ui.dialog.SpecialOfferDialog

class PurchaseResultHandler(private val dialog: SpecialOfferDialog) : suspend (PurchaseStatus) -> Unit {

    override suspend fun invoke(value: PurchaseStatus) {
        // Any status other than SUCCESS or ERROR is ignored.
        when (value) {
            PurchaseStatus.SUCCESS -> {
                (dialog.requireActivity() as BaseActivity).navigateUp()
                dialog.showToast(R.string.purchase_success)
            }
            PurchaseStatus.ERROR -> dialog.showToast(R.string.purchase_error)
            else -> Unit
        }
    }
}
