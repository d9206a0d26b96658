/*
 * Drives the editable source-text pane of the translator. It shares the parent fragment's
 * TranslatorViewModel with its sibling output pane, and the activity's LanguagesViewModel. Typing,
 * the voice, paste and send buttons, and the flows for source language, loading state, input text,
 * output text and errors are handled by separate listener and collector objects, each given this
 * fragment. Only the send button's enabled state and the field's focus are set here directly.
 * Recognized speech comes back through an activity-result launcher and is spliced into the field.
 */
package ua.selleria.ui.screen.translator

import app.monetization.AdHost
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.monetization.FrequencyRule
import app.translation.VoiceInputAdFrequency
import app.translation.InputErrorLifecycleCollector
import app.translation.InputPulseLifecycleCollector
import app.translation.InputTextLifecycleCollector
import app.translation.InputTextWatcher
import app.translation.TranslateAdFrequency
import app.translation.PulseResetLifecycleCollector
import app.translation.TextInputClickListener
import app.translation.InputLanguageLifecycleCollector
import by.kirich1409.viewbindingdelegate.viewBinding
import contract.SpeechRecognitionContract
import databinding.FragmentTextInputBinding
import kotlinx.coroutines.launch
import app.languages.tasks.LanguagesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.translation.TranslatorViewModel
import kotlinx.coroutines.CoroutineScope
import translator.voice.language.translate.speak.R

class TextInputFragment : Fragment(R.layout.fragment_text_input) {

    val binding by viewBinding(FragmentTextInputBinding::bind)

    /**
     * requireParentFragment throws if this fragment is not hosted as a child, so it only works
     * inside the fragment that owns the shared view model.
     */
    val translatorViewModel: TranslatorViewModel by viewModel(ownerProducer = { requireParentFragment() })
    val languagesViewModel: LanguagesViewModel by viewModel(ownerProducer = { requireActivity() })
    val adHost: Lazy<AdHost> = inject()
    /**
     * The qualifier type picks which FrequencyRule binding Koin returns; voice input and translate
     * each get their own rule.
     */
    val voiceAdFrequency: Lazy<FrequencyRule> = inject<VoiceInputAdFrequency>()
    val translateAdFrequency: Lazy<FrequencyRule> = inject<TranslateAdFrequency>()

    /**
     * The launcher is registered while the fragment object is built, which meets the rule that
     * activity-result registration happens before the fragment is created.
     */
    val resultLauncher = run {
        // The recognized text goes in at the cursor; a cancelled recognition gives null.
        registerForActivityResult(SpeechRecognitionContract()) { text ->
            if (text != null) {
                replaceSelectedText(text)
            }
        }
    }

    /**
     * With no selection, start and end are both the cursor, so replace inserts. For example, a
     * cursor at 5 gives replace(5, 5, text). A selection dragged from 8 back to 3 is normalised to
     * 3..8, and characters 3 to 7 are replaced.
     */
    fun replaceSelectedText(text: CharSequence?) {
        var startIdx = binding.inputField.selectionStart
        var endIdx = binding.inputField.selectionEnd

        if (binding.inputField.hasSelection()) {
            // A selection made backwards has its start after its end.
            startIdx = minOf(binding.inputField.selectionStart, binding.inputField.selectionEnd)
            endIdx = maxOf(binding.inputField.selectionStart, binding.inputField.selectionEnd)
        }
        binding.inputField.text.replace(startIdx, endIdx, text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnClear = binding.btnClear
        // The clear button starts hidden on every new view.
        btnClear.visibility = View.GONE
        binding.btnClear.setOnClickListener { binding.inputField.text.clear() }

        val inputField = binding.inputField
        inputField.addTextChangedListener(InputTextWatcher(this))

        // Each button gets its own listener instance built from the same class with a different
        // number.
        binding.btnVoice.setOnClickListener(TextInputClickListener(this, 1))
        binding.btnPaste.setOnClickListener(TextInputClickListener(this, 2))
        binding.btnSend.setOnClickListener(TextInputClickListener(this, 3))

        val sourceLanguage = languagesViewModel.sourceLanguageState
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                InputLanguageLifecycleCollector(this@with, sourceLanguage, this@TextInputFragment)
            }
        }
        val translationState = translatorViewModel.isLoading
        with(viewLifecycleOwner) {
            // The collector object is itself the coroutine body, hence the cast to a suspend
            // CoroutineScope function.
            lifecycleScope.launch(block = InputPulseLifecycleCollector(this, translationState, null, this@TextInputFragment) as suspend CoroutineScope.() -> Unit)
        }
        val inputText = translatorViewModel.inputText
        with(viewLifecycleOwner) {
            // Each emitted input replaces the whole field.
            lifecycleScope.launch(block = InputTextLifecycleCollector(this, inputText, null, this@TextInputFragment) as suspend CoroutineScope.() -> Unit)
        }
        val targetTranslation = translatorViewModel.outputText
        with(viewLifecycleOwner) {
            lifecycleScope.launch(block = PulseResetLifecycleCollector(this, targetTranslation, null, this@TextInputFragment) as suspend CoroutineScope.() -> Unit)
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch(block = InputErrorLifecycleCollector(this, translatorViewModel.eventReceiver, null, this@TextInputFragment) as suspend CoroutineScope.() -> Unit)
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // While a translation is loading, the send button is disabled, so it cannot
                    // start another request.
                    translationState.collect { binding.btnSend.isEnabled = !it }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emitted translation takes focus away from the input field.
                    targetTranslation.collect { binding.inputField.clearFocus() }
                }
            }
        }
    }
}
