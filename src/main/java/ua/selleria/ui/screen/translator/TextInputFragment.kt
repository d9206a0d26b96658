package ua.selleria.ui.screen.translator

import app.monetization.AdHost
import ads.AdPlacement
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.owner.FragmentOwnerProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import contract.SelectSourceLauncher
import databinding.FragmentTextInputBinding
import kotlinx.coroutines.launch
import app.languages.tasks.LanguagesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.translation.TranslatorViewModel
import translator.voice.language.translate.speak.R

/**
 * Text entry half of the translator. It shares one TranslatorViewModel with the parent fragment
 * and its sibling fragments.
 */
class TextInputFragment : Fragment(R.layout.fragment_text_input) {

    private val binding by viewBinding(FragmentTextInputBinding::bind)

    /**
     * Scoped to the parent fragment, so this fragment must always be hosted inside another
     * fragment, or requireParentFragment throws.
     */
    val translatorViewModel: TranslatorViewModel by viewModel(ownerProducer = { requireParentFragment() })
    val mainViewModel: LanguagesViewModel by viewModel(ownerProducer = { requireActivity() })
    private val adState: AdHost by inject()
    private val speechState: FragmentOwnerProvider by inject()
    private val clipState: FragmentOwnerProvider by inject()

    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the fragment reaches STARTED.
     */
    val resultLauncher = run {
        val startVoiceInput = { translatorViewModel.startVoiceInput() }
        val placement = AdPlacement.VOICE_INPUT
        // If granted, voice input starts. Otherwise the voice-input interstitial is shown instead.
        registerForActivityResult(SelectSourceLauncher()) { granted ->
            if (granted) {
                startVoiceInput()
            } else {
                adState.showInterstitial(requireActivity(), placement)
            }
        }
    }

    /**
     * Replaces the selected range with text. When nothing is selected, start equals end, so text
     * is inserted at the cursor.
     */
    fun replaceSelectedText(text: CharSequence?) {
        var startIdx = binding.inputField.selectionStart
        var endIdx = binding.inputField.selectionEnd

        if (binding.inputField.hasSelection()) {
            startIdx = binding.inputField.selectionStart
            endIdx = binding.inputField.selectionEnd
        }
        binding.inputField.text.replace(startIdx, endIdx, text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnClear = binding.btnClear
        // Hidden until the field has text. The watcher below keeps it in step.
        btnClear.visibility = View.GONE
        binding.btnClear.setOnClickListener { binding.inputField.text.clear() }

        val inputField = binding.inputField
        // Clearing through the button empties the text, which also hides the button again.
        inputField.doAfterTextChanged { text ->
            binding.btnClear.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding.btnVoice.setOnClickListener { translatorViewModel.startVoiceInput() }
        binding.btnPaste.setOnClickListener { translatorViewModel.pasteFromClipboard() }
        binding.btnTranslate.setOnClickListener { translatorViewModel.translate() }

        val sourceLanguage = mainViewModel.sourceLanguage
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    sourceLanguage.collect { translatorViewModel.onSourceLanguageChanged(it) }
                }
            }
        }
        val translationState = translatorViewModel.translationState
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Translate is disabled while a translation is loading, so requests do not
                    // overlap.
                    translationState.collect { binding.btnTranslate.isEnabled = !it.isLoading }
                }
            }
        }
        val inputText = translatorViewModel.inputText
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emitted input is merged at the cursor rather than replacing the whole
                    // field. For example, "hello" with "big " pasted at index 0 gives "big hello".
                    inputText.collect { replaceSelectedText(it) }
                }
            }
        }
        val sourceTranslation = translatorViewModel.sourceTranslation
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    sourceTranslation.collect {
                        // setText is skipped when the text is unchanged, because it would reset
                        // the cursor and fire the text watchers again.
                        if (binding.inputField.text.toString() != it.text) {
                            binding.inputField.setText(it.text)
                        }
                    }
                }
            }
        }
        val targetTranslation = translatorViewModel.targetTranslation
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Any new target translation takes focus away from the input field.
                    targetTranslation.collect { binding.inputField.clearFocus() }
                }
            }
        }
    }
}
