/*
 * Runs the translated-text pane of the translator, sharing the parent's TranslatorViewModel and
 * the activity's LanguagesViewModel. Copy and speak go through AdManager.showInterstitialIfDue
 * with their own frequency rule, and an OutputActionRunner is the action. Share and clear use
 * TextActionClickListener instances, and maximize opens a full-screen dialog with the current
 * text. Collectors handle the target language, the output text and the speak, share and copy event
 * streams. Speech is stopped whenever the fragment stops.
 */
package ua.selleria.ui.screen.translator

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.monetization.AdHost
import app.monetization.AdManager
import app.monetization.FrequencyRule
import app.translation.CopyAdFrequency
import app.translation.OutputActionRunner
import app.translation.SpeakAdFrequency
import app.translation.TextActionClickListener
import app.translation.ShareTextLifecycleCollector
import app.translation.OutputLanguageLifecycleCollector
import app.translation.OutputTextLifecycleCollector
import app.translation.CopyTextLifecycleCollector
import app.translation.SpeakTextLifecycleCollector
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentTextOutputBinding
import kotlinx.coroutines.launch
import app.languages.tasks.LanguagesViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tts.TtsController
import app.translation.TranslatorViewModel
import kotlinx.coroutines.CoroutineScope
import translator.voice.language.translate.speak.R
import ua.selleria.ui.dialog.FullScreenDialog

class TextOutputFragment : Fragment(R.layout.fragment_text_output) {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var clipboardManager: ClipboardManager

    val binding by viewBinding(FragmentTextOutputBinding::bind)

    val translatorViewModel: TranslatorViewModel by viewModel(ownerProducer = { requireParentFragment() })
    val languagesViewModel: LanguagesViewModel by viewModel(ownerProducer = { requireActivity() })
    @JvmField
    val ttsController: TtsController = get()

    private val adHost: AdHost by inject()
    private val copyAdFrequency: Lazy<FrequencyRule> = inject<CopyAdFrequency>()
    private val speakAdFrequency: Lazy<FrequencyRule> = inject<SpeakAdFrequency>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This needs a Context, so it runs in onCreate after attach rather than in a property
        // initializer.
        clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onStop() {
        super.onStop()

        // Stops any speech in progress when the screen leaves the foreground.
        ttsController.textToSpeech.value.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hostContext = requireActivity()

        binding.btnCopy.setOnClickListener {
            (adHost as AdManager).showInterstitialIfDue(hostContext, copyAdFrequency.value, OutputActionRunner(this, 0))
        }
        binding.btnShare.setOnClickListener(TextActionClickListener(this, 1))
        binding.btnPlaySound.setOnClickListener {
            (adHost as AdManager).showInterstitialIfDue(hostContext, speakAdFrequency.value, OutputActionRunner(this, 1))
        }
        binding.btnClear.setOnClickListener(TextActionClickListener(this, 0))
        binding.btnMaximize.setOnClickListener {
            // The text is copied into the arguments as a String at click time, so later changes to
            // the output field do not reach an open dialog.
            FullScreenDialog().apply { arguments = bundleOf("content_text" to binding.outputField.text.toString()) }
                .show(childFragmentManager, null)
        }

        val targetLanguage = languagesViewModel.targetLanguageState
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                OutputLanguageLifecycleCollector(this@with, targetLanguage, this@TextOutputFragment)
            }
        }
        val targetTranslation = translatorViewModel.outputText
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // A null translation leaves the output text as it was.
                OutputTextLifecycleCollector(this@with, targetTranslation, this@TextOutputFragment)
            }
        }
        val speakRequests = translatorViewModel.speakEvents
        with(viewLifecycleOwner) {
            // Speak, share and copy requests are only collected between start and stop.
            lifecycleScope.launch(block = SpeakTextLifecycleCollector(this, speakRequests, null, this@TextOutputFragment) as suspend CoroutineScope.() -> Unit)
        }
        val shareRequests = translatorViewModel.shareEvents
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                ShareTextLifecycleCollector(this@with, shareRequests, this@TextOutputFragment)
            }
        }
        val copyRequests = translatorViewModel.copyEvents
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                CopyTextLifecycleCollector(this@with, copyRequests, this@TextOutputFragment)
            }
        }
    }

}
