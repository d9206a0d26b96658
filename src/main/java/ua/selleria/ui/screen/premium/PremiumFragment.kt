package ua.selleria.ui.screen.premium

import app.navigation.BaseActivity
import app.monetization.AdHost
import ads.AdPlacement
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import billing.BillingState
import billing.PremiumViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentPremiumBinding
import kotlin.jvm.internal.v_2
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import translator.voice.language.translate.speak.R

/**
 * Paywall screen. Back button, close button and system back all leave through openOfferOrPaywall,
 * so premium and non-premium users exit the same way whichever control they use.
 */
class PremiumFragment : Fragment(R.layout.fragment_premium) {
    private val binding by viewBinding(FragmentPremiumBinding::bind)

    /**
     * Scoped to the activity, so purchase state outlives this fragment and is shared with other
     * screens of the same activity.
     */
    val viewModel: PremiumViewModel by viewModel(ownerProducer = { requireActivity() })
    private val adManager: AdHost by inject()
    private val billingState: BillingState by inject()
    private val paywallState: BillingState by inject()

    fun openOfferOrPaywall() {
        if (billingState.isPremium()) {
            val host = v_2.d(this) as BaseActivity
            host.navigator().popBackStack()
            // The navigation is posted 100 ms later instead of run directly, so it happens after
            // popBackStack and the current click handling have finished.
            host.mainHandler.postDelayed({ host.navigate(R.id.nav_to_offer_dialog, null) }, 100L)
        } else {
            (v_2.d(this) as BaseActivity).navigateBack()
            // A null arguments bundle or a missing flag counts as not from splash, so those
            // launches still show the interstitial.
            if (arguments?.getBoolean(ARG_FROM_SPLASH) != true) {
                adManager.showInterstitial(requireActivity(), AdPlacement.FIRST)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The views are read here but not used further
        binding.imgHead
        binding.priceText

        binding.btnBack.setOnClickListener {
            openOfferOrPaywall()
        }
        binding.btnClose.setOnClickListener {
            openOfferOrPaywall()
        }
        binding.btnBuy.setOnClickListener {
            viewModel.buyLifetime(requireActivity())
        }

        // Tied to the view lifecycle, so the callback is removed with the view and system back
        // only reaches this screen while its view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            openOfferOrPaywall()
        }

        val price = viewModel.price
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    price.collect { binding.priceText.text = it }
                }
            }
        }
        val premium = viewModel.isPremium
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Once premium, the buy button stays disabled so a second lifetime purchase
                    // cannot be started here.
                    premium.collect { binding.btnBuy.isEnabled = !it }
                }
            }
        }
        val purchaseErrors = viewModel.purchaseErrors
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    purchaseErrors.collect {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        val purchaseCompleted = viewModel.purchaseCompleted
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every completed purchase closes the paywall.
                    purchaseCompleted.collect {
                        (v_2.d(this@PremiumFragment) as BaseActivity).navigateBack()
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_FROM_SPLASH = "arg_from_splash"
    }
}
