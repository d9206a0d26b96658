/*
 * Hosts the translator screen and owns the translator view model its input and output children
 * share. A Translation passed in the arguments is applied once: it sets both languages and fills
 * the input and output text. The fragment then binds the language selector and disables the
 * language pair while loading. Collectors launched here handle ad visibility, errors and language
 * events. A native ad is bound to one slot, and for non-premium users a second native ad is
 * requested into the header.
 */
package ua.selleria.ui.screen.translator

import app.monetization.AdHost
import app.monetization.AdManager
import app.monetization.NativeAdBinderCompact
import app.monetization.PremiumBillingManager as PremiumState
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.owner.FragmentOwnerProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import app.translation.AdVisibilityLifecycleCollector
import app.translation.OutputActionCollector
import app.translation.ShowErrorLifecycleCollector
import billing.BillingHost
import app.ui.binding.TranslatorScreenBinding
import ua.selleria.ext.navigator
import ua.selleria.ext.setupToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.coroutines.launchInViewModelScope
import app.languages.tasks.LanguagesViewModel
import app.languages.tasks.selectSourceLanguage
import app.translation.Translation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import selector.LanguageSelector
import app.translation.TranslatorViewModel
import translator.voice.language.translate.speak.R

/**
 * Hosts the translator screen. The translator view model is scoped to this fragment, which its
 * input and output children share; the languages view model is scoped to the activity.
 */
class TextTranslatorFragment : Fragment(R.layout.fragment_translator) {

    val binding by viewBinding(TranslatorScreenBinding::bind)

    /**
     * With no owner given, the view model is scoped to this fragment; the children reach the same
     * instance through requireParentFragment.
     */
    val translatorViewModel: TranslatorViewModel by viewModel()

    val languagesViewModel: LanguagesViewModel by viewModel(ownerProducer = { requireActivity() })
    private val adHost: AdHost by inject()
    private val fragmentOwnerProvider: FragmentOwnerProvider by inject()
    @JvmField
    val billingHost: Lazy<BillingHost> = inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.inputBar.root as Toolbar, binding.inputBar.clearButton as SwitchCompat)
        // The views are read here but not used further
        binding.inputBar.root
        binding.root

        // The optional Translation argument is read under "arg_translation". On API 33 and later
        // the lookup goes through BundleCompat.
        val extra =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let { BundleCompat.getParcelable(it, "arg_translation", Translation::class.java) }
            } else {
                arguments?.getParcelable<Translation>("arg_translation")
            }
        // Both branches already give a Translation or null, so the cast does not narrow the value.
        val translation = extra as Translation?

        val mainVm = languagesViewModel

        // The arguments are cleared once the stored translation is read, so a later onViewCreated
        // on the same fragment (for example after returning from the back stack) does not
        // overwrite the current texts.
        translation?.let { stored ->
            arguments?.clear()

            // The source language is set inside a coroutine in the view model's scope, so it may
            // take effect after this method returns. The target language is set at once.
            mainVm.launchInViewModelScope { selectSourceLanguage(mainVm, stored.from.lang) }
            mainVm.selectLanguage(stored.to.lang)

            // The texts go straight into the shared view model; the child panes show them through
            // their own collectors.
            translatorViewModel.inputText.value = stored.from
            translatorViewModel.outputText.value = stored.to
        }

        LanguageSelector.bind(
            this,
            binding.languagePair,
            navigator(),
            mainVm
        )

        val translationState = translatorViewModel.isLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // While loading, the language pair is disabled, so the languages cannot change
                    // in the middle of a translation.
                    translationState.collect { binding.languagePair.root.isEnabled = !it }
                }
            }
        }
        val targetTranslation = translatorViewModel.outputText
        with(viewLifecycleOwner) {
            // Every change of the target translation, including null, decides which ads and
            // panes show.
            lifecycleScope.launch(block = AdVisibilityLifecycleCollector(this, targetTranslation, null, this@TextTranslatorFragment) as suspend CoroutineScope.() -> Unit)
            lifecycleScope.launch(block = ShowErrorLifecycleCollector(this, translatorViewModel.eventReceiver, null, this@TextTranslatorFragment) as suspend CoroutineScope.() -> Unit)
        }
        val languageEvents = mainVm.events
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A swap of the languages also swaps the two texts.
                    (OutputActionCollector(languageEvents, null, this@TextTranslatorFragment) as suspend CoroutineScope.() -> Unit)()
                }
            }
        }

        adHost.bindNativeAd(this, binding.nativeAd)

        // The cast requires the bound AdHost to be an AdManager, and its premiumState to be a
        // PremiumState.
        val adSmall = adHost as AdManager

        // The premium flag is read once, when the view is created; a later change does not show or
        // hide the header here.
        if (!(adSmall.settings as PremiumState).isPremium) {
            with(binding.header) {
                root.visibility = View.VISIBLE
                // The ad view's icon, headline, body and call-to-action slots are mapped to the
                // layout's children before the request, so the binder has views to fill.
                with(adView) {
                    iconView = icon
                    headlineView = headline
                    bodyView = body
                    callToActionView = actionButton
                }

                // Here this is the header binding, so the binder receives both the fragment and
                // the header views.
                adSmall.requestNativeAd(
                    NativeAdBinderCompact(
                        this@TextTranslatorFragment,
                        this
                    )
                )

            }
        }
    }
}
