/*
 * Runs the lifetime-purchase paywall. An activity-scoped view model feeds the price label and,
 * through its premium flag, the buy button while the view is started. Purchase results and restore
 * outcomes go to two collector objects that receive the view's lifecycle owner, their flow and
 * this fragment. Every exit goes through leavePaywall, which chooses between popping to an offer
 * dialog and navigating up, with an interstitial, by the billing state's premium flag.
 */
package ua.selleria.ui.screen.premium

import app.navigation.BaseActivity
import app.monetization.AdHost
import app.analytics.AnalyticsLogger
import app.monetization.PremiumBillingManager
import app.monetization.RecognizerFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentPremiumBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import translator.voice.language.translate.speak.R
import ui.premium.purchase.PurchaseResultCollector
import ui.premium.purchase.PurchaseStatusCollector
import ui.premium.purchase.PremiumViewModel

/**
 * Paywall screen. Back button, close button and system back all leave through leavePaywall,
 * so premium and non-premium users exit the same way whichever control they use.
 */
class PremiumFragment : Fragment(R.layout.fragment_premium) {
    val binding by viewBinding(FragmentPremiumBinding::bind)

    /**
     * The owner is the activity, so every fragment of that activity that asks for PremiumViewModel
     * this way gets the same instance, and its state outlives this fragment's view.
     */
    val viewModel: PremiumViewModel by viewModel(ownerProducer = { requireActivity() })
    private val adManager: AdHost by inject()
    private val billingState: PremiumBillingManager by inject()
    /**
     * Kept as a Lazy, so Koin resolves the logger only when value is first read.
     */
    val analyticsLogger: Lazy<AnalyticsLogger> = inject()

    /**
     * Premium users get this fragment popped, then the offer dialog opened through a navigate call
     * posted 100 ms later on the activity's handler. Everyone else navigates up and may see an
     * interstitial.
     */
    fun leavePaywall() {
        if (billingState.isPremium) {
            val host = requireActivity() as BaseActivity
            val navigator = NavHostFragment.findNavController(this)
            navigator.popBackStack()
            host.mainHandler.postDelayed({ navigator.navigate(R.id.nav_to_offer_dialog, null) }, 100L)
        } else {
            (requireActivity() as BaseActivity).navigateUp()
            // Missing arguments or a missing key both give something other than true, so the ad
            // shows; only an explicit true for ARG_FROM_SPLASH suppresses it.
            if (arguments?.getBoolean(ARG_FROM_SPLASH) != true) {
                adManager.showInterstitial(requireActivity(), RecognizerFactory.NO_ACTION)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The views are read here but not used further
        binding.imgHead
        binding.priceText

        binding.btnBack.setOnClickListener {
            leavePaywall()
        }
        binding.btnClose.setOnClickListener {
            leavePaywall()
        }
        binding.btnBuy.setOnClickListener {
            viewModel.buyLifetime(requireActivity())
        }
        binding.btnRestore.setOnClickListener {
            viewModel.restore()
        }

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed;
        // while present it takes system back away from the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            leavePaywall()
        }

        val price = viewModel.price
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection starts each time the view reaches STARTED and is cancelled on stop,
                // so the label is never written while the screen is in the background.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    price.collect { binding.priceText.text = it }
                }
            }
        }
        val premium = viewModel.isPremium
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    premium.collect { binding.btnBuy.isEnabled = !it }
                }
            }
        }
        // Purchase results (analytics, success and error messages, closing) and the outcome of a
        // premium check (restore) are handled by their collectors.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // this@with is the view lifecycle owner, handed to the collector together with the
                // fragment it reports to.
                PurchaseResultCollector(this@with, viewModel.purchaseFlow, this@PremiumFragment).start()
            }
            lifecycleScope.launch {
                PurchaseStatusCollector(this@with, viewModel.premiumFlow, this@PremiumFragment).start()
            }
        }
    }

    companion object {
        private const val ARG_FROM_SPLASH = "arg_from_splash"
    }
}
