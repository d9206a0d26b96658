/*
 * Runs the chat screen: a list of paged messages, two record buttons, and a toolbar button that
 * clears the chat through a confirmation dialog. Each stream the view model exposes (errors,
 * messages, recognition, deletion, clearing, copying, speaking) is handled in its own coroutine on
 * the view lifecycle scope, so all of them are cancelled when the view is destroyed. The speech
 * recognizer launcher is registered at construction. Its result goes to ChatResultHandler, or to
 * PulseButtonAction when no text came back. clipboardManager is lateinit and set in onCreate, so
 * nothing may read it before then.
 */
package ua.selleria.ui.screen.chat

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import app.chat.coroutines.ChatClearedToastLambda
import app.chat.coroutines.RecordButtonClickListener
import app.chat.coroutines.ChatErrorsLifecycle
import app.chat.coroutines.RecordFirstAdFrequency
import app.chat.coroutines.ChatRecognizeLifecycle
import app.chat.coroutines.ChatMessagesLifecycle
import app.chat.coroutines.ChatViewModel
import app.chat.coroutines.RecordSecondAdFrequency
import app.chat.coroutines.CopyTextLambda
import app.chat.coroutines.PulseButtonAction
import app.chat.coroutines.ChatDeletedObserver
import app.chat.coroutines.ChatResultHandler
import app.chat.coroutines.SpeakTextLambda
import app.chat.ui.ChatAdapter
import app.monetization.AdHost
import app.monetization.AdManager
import app.languages.tasks.LanguagesViewModel
import app.tts.TtsController
import kotlinx.coroutines.flow.collectLatest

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

class ChatFragment : Fragment(R.layout.fragment_chat) {
    /**
     * The delegate binds to the fragment's view, so binding is usable only while that view exists,
     * from onViewCreated until the view is destroyed.
     */
    val binding by viewBinding(FragmentChatBinding::bind)

    val viewModel: ChatViewModel by viewModel()
    /**
     * Scoped to the activity rather than this fragment, so the language pair is the same instance
     * other fragments of that activity receive.
     */
    private val languagesViewModel: LanguagesViewModel by sharedViewModel()

    @JvmField
    val adHost: Lazy<AdHost> = inject()
    @JvmField
    val recordFirstAdFrequency: Lazy<RecordFirstAdFrequency> = inject()
    @JvmField
    val recordSecondAdFrequency: Lazy<RecordSecondAdFrequency> = inject()
    /**
     * Unlike the lazy fields above, this is resolved from Koin while the fragment is being
     * constructed.
     */
    @JvmField
    val tts: TtsController = get()
    lateinit var clipboardManager: ClipboardManager

    /**
     * Registered as a field initializer so registration happens before the fragment reaches
     * STARTED. A null result means the recognizer closed without a text.
     */
    @JvmField
    val recognizerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val result = activityResult.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // The first entry of the recognizer's result list is used. A missing data intent, a
        // missing list and an empty list all take the else branch.
        if (result != null) {
            ChatResultHandler(this, 1)(result)
        } else {
            PulseButtonAction(this, 2)()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done here rather than in a field initializer because requireContext throws until the
        // fragment is attached.
        clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Puts a record button into its idle state: no pulsing, no animator or listener kept,
     * microphone icon. Both buttons pass through it before their click listeners are set.
     */
    fun resetButton(button: PulseFloatingButton) {
        button.isPulsing = false
        button.pulseAnimator = null
        button.pulseAnimatorListener = null
        button.setIcon(R.drawable.ic_microphone)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            setupToolbar(toolbar.toolbar, toolbar.noAdsBtn)
            bindLanguagePair(langSelector, navigationController(), languagesViewModel)

            // Stays hidden until the load state listener sees at least one message.
            toolbar.btnClear.visibility = View.INVISIBLE
            val hostActivity = requireActivity()
            val navigation = navigationController()
            // Reading adHost.value here resolves the lazy AdHost, at the latest, when the view is
            // first created.
            val adapter = ChatAdapter(requireContext(), adHost.value, viewModel).apply {
                // With no message left, the empty picture and text show and clearing is offered no more.
                addLoadStateListener { states ->
                    val empty = states.source.refresh is LoadState.NotLoading &&
                        states.append.endOfPaginationReached && itemCount < 1
                    // Empty needs all three conditions: refresh finished, append at its end, and
                    // no items. For example, a finished refresh that still has pages to append
                    // counts as not empty.
                    imgEmpty.visibility = if (empty) View.VISIBLE else View.INVISIBLE
                    textEmpty.visibility = if (empty) View.VISIBLE else View.INVISIBLE
                    toolbar.btnClear.visibility = if (empty) View.INVISIBLE else View.VISIBLE
                }
                // Any insertion, of any size or at any position, scrolls to position 0.
                registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        binding.messages.scrollToPosition(0)
                    }
                })
            }
            messages.apply {
                // With reverseLayout, position 0 is drawn at the bottom, and stackFromEnd keeps a
                // short list anchored there. The scroll to 0 above therefore lands on the bottom
                // item.
                layoutManager = LinearLayoutManager(requireContext()).apply {
                    stackFromEnd = true
                    reverseLayout = true
                }
                this.adapter = adapter
            }
            resetButton(btnRecordFirst)
            resetButton(btnRecordSecond)
            // The two buttons differ only in the index passed to their listener. hostActivity is
            // captured once, when the view is created.
            btnRecordFirst.setOnClickListener(RecordButtonClickListener(this@ChatFragment, hostActivity, 0))
            btnRecordSecond.setOnClickListener(RecordButtonClickListener(this@ChatFragment, hostActivity, 1))
            toolbar.btnClear.setOnClickListener {
                // The chat is cleared only from the dialog's yes, so dismissing the dialog leaves
                // the chat intact.
                navigation.navigate(
                    R.id.nav_to_confirmation_dialog,
                    bundleOf("arg_title" to getString(R.string.chat_clear_title), "arg_body" to getString(R.string.chat_clear_body))
                )
            }
            // Result delivered back by a screen opened from this one
            observeFragmentResult<Boolean>(ChatResultHandler(this@ChatFragment, 0))

            // Each stream and its owner are read once per view creation, so a recreated view
            // starts fresh collectors on the new viewLifecycleOwner.
            val errors = viewModel.eventReceiver
            val errorsOwner = viewLifecycleOwner
            errorsOwner.lifecycleScope.launch {
                ChatErrorsLifecycle(errorsOwner, errors, this@ChatFragment)()
            }

            val chatMessages = viewModel.messages
            val messagesOwner = viewLifecycleOwner
            messagesOwner.lifecycleScope.launch {
                ChatMessagesLifecycle(messagesOwner, chatMessages, adapter)()
            }

            val recognizeEvents = viewModel.recognizeEvents
            val recognizeOwner = viewLifecycleOwner
            recognizeOwner.lifecycleScope.launch {
                // Every language emission opens the recognizer. An emission collected again after a
                // restart opens it again.
                ChatRecognizeLifecycle(recognizeOwner, recognizeEvents, this@ChatFragment)()
            }

            val deleteEvents = viewModel.deleteEvents
            val deleteOwner = viewLifecycleOwner
            deleteOwner.lifecycleScope.launch {
                ChatDeletedObserver(deleteOwner, deleteEvents, this@ChatFragment)
            }

            val clearEvents = viewModel.clearEvents
            val clearOwner = viewLifecycleOwner
            clearOwner.lifecycleScope.launch {
                // Collection runs only while the view is at least STARTED: it is cancelled on stop
                // and restarted on start. collectLatest cancels a handler still running when the
                // next event arrives.
                clearOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    clearEvents.collectLatest(ChatClearedToastLambda(null, this@ChatFragment) as suspend (Any?) -> Unit)
                }
            }

            val copyEvents = viewModel.copyEvents
            val copyOwner = viewLifecycleOwner
            copyOwner.lifecycleScope.launch {
                copyOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Same pattern as the clear events. The copy handler receives the fragment,
                    // which holds clipboardManager set in onCreate.
                    copyEvents.collectLatest(CopyTextLambda(null, this@ChatFragment) as suspend (Any?) -> Unit)
                }
            }

            val speakEvents = viewModel.speakEvents
            val speakOwner = viewLifecycleOwner
            speakOwner.lifecycleScope.launch {
                speakOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Same pattern again. A new speak event cancels a speak handler that has not
                    // yet returned.
                    speakEvents.collectLatest(SpeakTextLambda(null, this@ChatFragment) as suspend (Any?) -> Unit)
                }
            }
        }
        (adHost.value as AdManager).bindNativeAd(this, binding.adNative)
    }
}
