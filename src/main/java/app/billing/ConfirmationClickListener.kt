package app.billing

import android.view.View
import extensions.setResult
import kotlin.jvm.internal.v_2
import navigation.Router
import ua.selleria.ui.dialog.ConfirmationDialog

class ConfirmationClickListener(
    private val dialog: ConfirmationDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 reports true and any other mode reports false; the result is always set before
        // navigating back.
        when (mode) {
            0 -> {
                dialog.setResult(true)
                (v_2.d(dialog) as Router).back()
            }
            else -> {
                dialog.setResult(false)
                (v_2.d(dialog) as Router).back()
            }
        }
    }
}
