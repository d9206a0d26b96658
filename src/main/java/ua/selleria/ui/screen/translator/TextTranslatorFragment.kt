package ua.selleria.ui.screen.translator

import app.monetization.AdHost
import ads.AdHostImpl
import app.monetization.NativeAdBinderCompact
import ads.PremiumState
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.b_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.owner.FragmentOwnerProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentTranslatorBinding
import kotlin.jvm.internal.v_2
import kotlinx.coroutines.launch
import app.languages.tasks.LanguagesViewModel
import app.translate2.Translation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import selector.LanguageSelector
import app.translation.TranslatorViewModel
import translator.voice.language.translate.speak.R

/**
 * Hosts the translator screen. Both view models are scoped to the activity, so their state
 * survives this fragment being replaced.
 */
class TextTranslatorFragment : Fragment(R.layout.fragment_translator) {

    private val binding by viewBinding(FragmentTranslatorBinding::bind)

    val translatorViewModel: TranslatorViewModel by viewModel(ownerProducer = { requireActivity() })

    val mainViewModel: LanguagesViewModel by viewModel(ownerProducer = { requireActivity() })
    private val adManager: AdHost by inject()
    private val adState: FragmentOwnerProvider by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v_2.g(this, binding.toolbar)
        // The views are read here but not used further
        binding.toolbar.root
        binding.root

        // The optional Translation argument is read under "arg_translation". On API 33 and later
        // the lookup goes through b_2.i.
        val extra =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let { b_2.i(it) }
            } else {
                arguments?.getParcelable<Translation>("arg_translation")
            }
        val translation = extra as Translation?

        val mainVm = mainViewModel

        translation?.let { st ->
            arguments?.clear()

            // Both languages are taken from the stored translation before its two text sides are
            // restored.
            mainVm.selectSourceLanguage(st.from.lang)
            mainVm.selectLanguage(st.to.lang)

            translatorViewModel.sourceTranslation.value = st.from
            translatorViewModel.targetTranslation.value = st.to
        }

        LanguageSelector.bind(
            this,
            binding.langSelector,
            v_2.d(this),
            mainVm
        )

        val translationState = translatorViewModel.translationState
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The language selector is locked while a translation is loading.
                    translationState.collect { binding.langSelector.root.isEnabled = !it.isLoading }
                }
            }
        }
        val targetTranslation = translatorViewModel.targetTranslation
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every change of the target translation, including null, is passed to the
                    // languages view model.
                    targetTranslation.collect { mainVm.onTranslationChanged(it) }
                }
            }
        }
        val languageEvents = mainVm.languageEvents
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    languageEvents.collect { translatorViewModel.onLanguagesChanged(it) }
                }
            }
        }

        adManager.bindNativeAd(this, binding.adNative)

        // The cast requires the bound AdHost to be an AdHostImpl, and its premiumState to be a
        // PremiumState.
        val adSmall = adManager as AdHostImpl

        // The small native ad is made visible and loaded only for non-premium users. Otherwise it
        // keeps its layout visibility.
        if (!(adSmall.premiumState as PremiumState).isPremium) {
            with(binding.adNativeSmall) {
                root.visibility = View.VISIBLE
                with(adView) {
                    // View roles are assigned on the ad view before loading, so the binder has
                    // targets to fill.
                    iconView = icon
                    headlineView = headline
                    bodyView = body
                    callToActionView = actionButton
                }

                adSmall.loadNativeAd(
                    NativeAdBinderCompact(
                        this@TextTranslatorFragment,
                        this
                    )
                )

            }
        }
    }
}
