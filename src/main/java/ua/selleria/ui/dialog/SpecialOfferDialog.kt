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
import androidx.lifecycle.lifecycleScope
import app.monetization.AdManager
import app.monetization.RecognizerFactory
import app.navigation.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import translator.voice.language.translate.speak.R
import translator.voice.language.translate.speak.databinding.DialogOfferBinding

class SpecialOfferDialog : DialogFragment(R.layout.dialog_offer) {

    private val binding by viewBinding(DialogOfferBinding::bind)

    private val viewModel by viewModel<SpecialOfferDialogViewModel>()

    private val adManager: AdManager by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside taps do not close this dialog. The title tap and back press dismiss it instead.
        dialog.setCanceledOnTouchOutside(false)
        (dialog as ComponentDialog)
            .onBackPressedDispatcher
            .addCallback(dialog) { dismiss() }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.setOnClickListener { dismiss() }
        binding.image.setOnClickListener { viewModel.onPurchaseClicked() }

        // Each launch runs in the view lifecycle scope and is cancelled when the view is
        // destroyed. A recreated view starts fresh ones.
        viewLifecycleOwner.lifecycleScope.launch {
            OfferStateSubscription(viewModel.offerState, this@SpecialOfferDialog)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            OfferUiSubscription(viewModel.uiState, this@SpecialOfferDialog)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            PurchaseResultSubscription(viewModel.purchaseResult, this@SpecialOfferDialog)
        }
    }

    /**
     * Throws if the fragment is detached or the host is not a BaseActivity.
     */
    fun showSpecialOffer() {
        (requireActivity() as BaseActivity).isReady()
        adManager.showInterstitial(requireActivity(), RecognizerFactory.FIRST)
    }
}
