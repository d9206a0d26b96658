/*
 * Closes a confirmation dialog on click: it reports true or false through setResult, then pops the
 * back stack.
 */
package app.billing

import android.view.View
import extensions.setResult
import androidx.navigation.fragment.findNavController
import ua.selleria.ui.dialog.ConfirmationDialog

class ConfirmationClickListener(
    private val dialog: ConfirmationDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only mode 0 reports true; every other value, including negatives, reports false.
        when (mode) {
            0 -> {
                dialog.setResult(true)
                dialog.findNavController().popBackStack()
            }
            else -> {
                dialog.setResult(false)
                dialog.findNavController().popBackStack()
            }
        }
    }
}
