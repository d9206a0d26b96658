/*
 * Presents a purchase offer whose price, details and purchase result come from OfferViewModel,
 * each handled by its own observer that gets this dialog. The buy button starts a purchase through
 * the view model with the host activity, and the close button and back press dismiss.
 * showSpecialOffer navigates the host up and then asks the ad manager for an interstitial with
 * RecognizerFactory.NO_ACTION. Outside taps never close it.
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
import androidx.lifecycle.lifecycleScope
import app.billing.OfferDetailsLifecycleObserver
import app.billing.OfferPriceLifecycleObserver
import app.billing.OfferViewModel
import app.billing.PurchaseResultLifecycleObserver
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

    internal val binding by viewBinding(DialogOfferBinding::bind)

    private val viewModel by viewModel<OfferViewModel>()

    private val adManager: AdManager by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside taps do not close this dialog. The close button and back press dismiss it instead.
        dialog.setCanceledOnTouchOutside(false)
        (dialog as ComponentDialog)
            .onBackPressedDispatcher
            .addCallback(dialog) { dismiss() }
        // The back callback is owned by the dialog itself, which ComponentDialog allows as a
        // lifecycle owner, rather than by the fragment.
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // title is the buy button and image the close button.
        binding.title.setOnClickListener { viewModel.onPurchaseClicked(requireActivity()) }
        binding.image.setOnClickListener { dismiss() }

        // Three separate launches let each flow be observed on its own, so a suspending observer
        // does not hold up the others. All three are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            OfferPriceLifecycleObserver(viewLifecycleOwner, viewModel.price, this@SpecialOfferDialog)(this)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            OfferDetailsLifecycleObserver(viewLifecycleOwner, viewModel.details, this@SpecialOfferDialog)(this)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            PurchaseResultLifecycleObserver(viewLifecycleOwner, viewModel.purchaseResult, this@SpecialOfferDialog)(this)
        }
    }

    /**
     * The host must be a BaseActivity or the cast throws. The interstitial request uses the same
     * activity after navigating up.
     */
    fun showSpecialOffer() {
        (requireActivity() as BaseActivity).navigateUp()
        adManager.showInterstitial(requireActivity(), RecognizerFactory.NO_ACTION)
    }
}
