package ua.selleria.ui.screen.translator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.owner.FragmentOwnerProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentTextOutputBinding
import kotlinx.coroutines.launch
import app.languages.tasks.LanguagesViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import speech.TtsController
import speech.TtsHolder
import app.translation.TranslatorViewModel
import translator.voice.language.translate.speak.R

/**
 * Output half of the translator. It shows, copies, shares and speaks the target translation held
 * by the parent's TranslatorViewModel.
 */
class TextOutputFragment : Fragment(R.layout.fragment_text_output) {
    lateinit var clipboardManager: ClipboardManager

    private val binding by viewBinding(FragmentTextOutputBinding::bind)

    val translatorViewModel: TranslatorViewModel by viewModel(ownerProducer = { requireParentFragment() })
    val mainViewModel: LanguagesViewModel by viewModel(ownerProducer = { requireActivity() })
    /**
     * Resolved eagerly with get() when the fragment is constructed, unlike the lazy inject()
     * fields.
     */
    val ttsController: TtsController = get()

    private val copyState: FragmentOwnerProvider by inject()
    private val shareState: FragmentOwnerProvider by inject()
    private val favoriteState: FragmentOwnerProvider by inject()
    private val speakState: FragmentOwnerProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up in onCreate because requireContext() throws before the fragment is attached,
        // which is when property initializers run.
        clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onStop() {
        super.onStop()

        (ttsController as TtsHolder).tts.value.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The activity is captured once here and reused by the click handlers below.
        val hostContext = requireActivity()

        binding.copyButton.setOnClickListener {
            // When there is no target translation, nothing is copied and the clipboard keeps its
            // old content.
            translatorViewModel.targetTranslation.value?.let {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, it.text))
            }
        }
        binding.shareButton.setOnClickListener { translatorViewModel.share(hostContext) }
        binding.favoriteButton.setOnClickListener { translatorViewModel.toggleFavorite(hostContext) }
        binding.speakButton.setOnClickListener { translatorViewModel.speak() }
        binding.clearButton.setOnClickListener { translatorViewModel.clear(hostContext) }

        val targetLanguage = mainViewModel.targetLanguage
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    targetLanguage.collect { translatorViewModel.onTargetLanguageChanged(it) }
                }
            }
        }
        val targetTranslation = translatorViewModel.targetTranslation
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null translation clears the output text.
                    targetTranslation.collect { binding.outputText.text = it?.text }
                }
            }
        }
        val speakRequests = translatorViewModel.speakRequests
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Speak, share and message requests are only collected between start and stop.
                    // While stopped they reach this screen only if their flow keeps or buffers
                    // them.
                    speakRequests.collect { ttsController.speak(it) }
                }
            }
        }
        val shareRequests = translatorViewModel.shareRequests
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    shareRequests.collect { startActivity(it) }
                }
            }
        }
        val messages = translatorViewModel.messages
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    messages.collect {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

}
