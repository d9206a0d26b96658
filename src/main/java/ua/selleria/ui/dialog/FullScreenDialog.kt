/*
 * Shows the text passed under content_text in a dialog stretched to fill the screen, closed by the
 * icon or by back press. On first creation it lets the host activity's orientation follow the
 * device. Every time its state is saved it sets pendingShow on the injected ad manager.
 */
package ua.selleria.ui.dialog

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import app.monetization.AdManager
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import translator.voice.language.translate.speak.R
import translator.voice.language.translate.speak.databinding.DialogFullscreenBinding

class FullScreenDialog : DialogFragment(R.layout.dialog_fullscreen) {

    private val binding by viewBinding(DialogFullscreenBinding::bind)
    private val adHolder: AdManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restored from saved state, so a recreation does not set the activity's
        // orientation again.
        if (savedInstanceState == null) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // setStyle takes effect only if called before the dialog is built, and onCreate runs
        // before onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullscreenTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as ComponentDialog)
            .onBackPressedDispatcher
            .addCallback(this) { dismiss() }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This runs on every state save, including configuration changes, so the flag is set even
        // if the dialog comes back.
        adHolder.pendingShow = true
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after onCreateDialog, so sizing is done here; MATCH_PARENT in
        // both directions covers the screen.
        requireDialog().window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.label.text = arguments?.getString("content_text")
        binding.icon.setOnClickListener { dismiss() }
    }
}
