package ua.selleria.ui.screen.chat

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import app.chat.ui.ChatAdapter
import app.monetization.AdHost
import app.monetization.AdManager
import data.ChatRepository
import app.languages.tasks.LanguagesViewModel
import picker.PickerLauncher

import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import translator.voice.language.translate.speak.R
import translator.voice.language.translate.speak.databinding.FragmentChatBinding

import ua.selleria.ext.bindLanguagePair
import ua.selleria.ext.navigationController
import ua.selleria.ext.observeFragmentResult
import ua.selleria.ext.setupToolbar
import ua.selleria.ui.views.PulseFloatingButton

/**
 * Chat screen: binds the message list, the language pair and the copy, speak and clear actions to
 * ChatViewModel, and collects its flows while the view is at least STARTED.
 */
class ChatFragment : Fragment(R.layout.fragment_chat) {
    private val binding by viewBinding(FragmentChatBinding::bind)

    val viewModel: ChatViewModel by viewModel()
    private val languagesViewModel: LanguagesViewModel by sharedViewModel()

    private val adLoader: AdHost by inject()
    private val analytics: AnalyticsTracker by inject()
    /**
     * Resolved when the fragment is constructed, unlike the lazily injected fields above.
     */
    private val chatRepository: ChatRepository = get()
    private val speechRecognizer: SpeechController by inject()
    private val textToSpeech: SpeechPlayer by inject()
    /**
     * Set in onCreate because requireContext() throws before the fragment is attached.
     */
    private lateinit var clipboardManager: ClipboardManager

    /**
     * Registered as a field initializer so registration happens before the fragment reaches
     * STARTED. A null result means the picker closed without a choice.
     */
    private val pickerLauncher = registerForActivityResult(PickerLauncher()) { result ->
        if (result != null) {
            languagesViewModel.setLanguageFrom(result)
        } else {
            viewModel.onPickerCancelled()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    fun resetPulseButton(button: PulseFloatingButton) {
        button.isPulsing = false
        button.outerPulse = null
        button.innerPulse = null
        button.setIcon(R.drawable.ic_microphone)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            setupToolbar(toolbar.toolbar, toolbar.noAdsBtn)
            bindLanguagePair(langSelector, navigationController(), languagesViewModel)

            toolbar.btnClear.visibility = View.INVISIBLE
            val hostActivity = requireActivity()
            val navigation = navigationController()
            val adapter = ChatAdapter(requireContext(), adLoader, viewModel).apply {
                // Stops listening and playback before copying the tapped message, so audio does
                // not keep running after the tap.
                addListener { message ->
                    speechRecognizer.stopListening()
                    textToSpeech.stop()
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText("${message.id}", message.content)
                    )
                }
                // With reverseLayout, position 0 sits at the bottom, so every insert scrolls back
                // to the bottom edge of the list.
                registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        binding.messages.scrollToPosition(0)
                    }
                })
            }
            messages.apply {
                // reverseLayout draws item 0 at the bottom and stackFromEnd keeps a short list
                // anchored there, like a chat.
                layoutManager = LinearLayoutManager(requireContext()).apply {
                    stackFromEnd = true
                    reverseLayout = true
                }
                this.adapter = adapter
            }
            toolbar.btnClear.setOnClickListener {
                // clearChat runs only from the dialog callback, so dismissing the dialog leaves
                // the chat intact.
                navigation.openClearDialog { viewModel.clearChat() }
            }
            btnCopy.setOnClickListener {
                // With no last message, nothing is copied and no toast is shown.
                viewModel.getLastMessage()?.let { message ->
                    clipboardManager.apply {
                        setPrimaryClip(ClipData.newPlainText(message.id.toString(), message.content))
                        Toast.makeText(hostActivity, "The content has been copied to the clipboard", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            btnSpeak.setOnClickListener {
                viewModel.getLastMessage()?.let { message ->
                    textToSpeech.speak(message.content, true)
                }
            }
            // Result delivered back by a screen opened from this one
            observeFragmentResult<Any> { data ->
                viewModel.setLanguage(data)
            }

            val status = viewModel.status
            val statusOwner = viewLifecycleOwner
            // Tied to viewLifecycleOwner, so collection stops when the view is destroyed and
            // restarts each time it returns to STARTED.
            statusOwner.lifecycleScope.launch {
                statusOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    status.collect { state ->
                        when (state) {
                            is ChatViewModel.ViewStatus.ChatState -> Unit

                            is ChatViewModel.ViewStatus.InputLanguage -> {
                                binding.langSelector.firstLanguageNameTV.text = state.code
                            }

                            is ChatViewModel.ViewStatus.OutLanguage -> {
                                binding.langSelector.secondLanguageNameTV.text = state.code
                            }

                            is ChatViewModel.ViewStatus.LanguagesUpdate -> Unit

                            is ChatViewModel.ViewStatus.OpenPicker -> Unit

                            ChatViewModel.ViewStatus.Idle -> Unit
                        }
                    }
                }
            }

            val chatMessages = viewModel.messages
            val messagesOwner = viewLifecycleOwner
            messagesOwner.lifecycleScope.launch {
                messagesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    chatMessages.collect(adapter::submitList)
                }
            }

            val languageCatalog = viewModel.languageCatalog
            val catalogOwner = viewLifecycleOwner
            catalogOwner.lifecycleScope.launch {
                catalogOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every catalog emission opens the picker. An emission collected again after a
                    // restart opens it again.
                    languageCatalog.collect { catalog ->
                        pickerLauncher.launch(catalog)
                    }
                }
            }

            val deleteEvents = viewModel.deleteEvents
            val deleteOwner = viewLifecycleOwner
            deleteOwner.lifecycleScope.launch {
                deleteOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    deleteEvents.collect {
                        speechRecognizer.stopListening()
                    }
                }
            }

            val clearEvents = viewModel.clearEvents
            val clearOwner = viewLifecycleOwner
            clearOwner.lifecycleScope.launch {
                clearOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    clearEvents.collect {
                        binding.toolbar.btnClear.visibility = View.INVISIBLE
                    }
                }
            }

            val voiceEvents = viewModel.voiceEvents
            val voiceOwner = viewLifecycleOwner
            voiceOwner.lifecycleScope.launch {
                voiceOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    voiceEvents.collect {
                        speechRecognizer.startListening()
                    }
                }
            }

            val speakEvents = viewModel.speakEvents
            val speakOwner = viewLifecycleOwner
            speakOwner.lifecycleScope.launch {
                speakOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    speakEvents.collect { text ->
                        textToSpeech.resolveText(text)
                    }
                }
            }
        }
        (adLoader as AdManager).bindNativeAd(this, binding.adNative)
    }
}
