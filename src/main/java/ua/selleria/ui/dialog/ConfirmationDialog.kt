/*
 * Shows a titled two-button prompt on a transparent window, with its title and body taken from the
 * fragment arguments. Each button's click goes to a ConfirmationClickListener that gets this
 * dialog and a number. The negative button passes 1 and the positive button passes 0.
 */
package ua.selleria.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import app.billing.ConfirmationClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import translator.voice.language.translate.speak.R
import translator.voice.language.translate.speak.databinding.DialogConfirmationBinding

class ConfirmationDialog : DialogFragment(R.layout.dialog_confirmation) {

    private val binding by viewBinding(DialogConfirmationBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // An outside tap cancels this dialog. The back callback below is owned by the fragment, so
        // it is removed when the fragment's lifecycle ends.
        dialog.setCanceledOnTouchOutside(true)
        (dialog as ComponentDialog)
            .onBackPressedDispatcher
            .addCallback(this) { dismiss() }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or a missing key give empty text rather than null, through orEmpty.
        binding.title.text = arguments?.getString("arg_title").orEmpty()
        binding.body.text = arguments?.getString("arg_body").orEmpty()
        // Each button hands its answer back under "result_is_yes" and closes the dialog.
        binding.negativeButton.setOnClickListener(ConfirmationClickListener(this, 1))
        binding.positiveButton.setOnClickListener(ConfirmationClickListener(this, 0))
    }
}
