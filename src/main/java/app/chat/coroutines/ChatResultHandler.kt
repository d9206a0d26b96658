package app.chat.coroutines

import app.coroutines.launchInViewModelScope
import ua.selleria.ui.screen.chat.ChatFragment

/**
 * caseIndex 0 takes the clear-confirmation answer (a Boolean), any other index the recognized text (a
 * String); null or other types fail the cast.
 */
class ChatResultHandler(val fragment: ChatFragment, val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val isListening = value as Boolean
                if (isListening) {
                    fragment.viewModel.launchInViewModelScope(block = ClearChat(fragment.viewModel))
                }
            }

            else -> {
                val text = value as String
                with(fragment.binding) {
                    // Reset both buttons
                    fragment.resetButton(btnRecordFirst)
                    fragment.resetButton(btnRecordSecond)
                }

                // Both buttons are reset first; the text is then translated, even if empty.
                fragment.viewModel.launchInViewModelScope(
                    block = TranslateRecognizedText(fragment.viewModel, text)
                )
            }
        }
    }
}
