/*
 * Handles a record-button press: caseIndex 0 or 1 makes that button pulse with the active
 * microphone icon, resets the other one, and launches from- or to-language recognition in the view
 * model's scope.
 */
package app.chat.coroutines

import app.coroutines.launchInViewModelScope
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.chat.ChatFragment

class PulseButtonAction(val fragment: ChatFragment, val caseIndex: Int) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                with(fragment.binding) {
                    btnRecordFirst.startPulse()
                    btnRecordFirst.setIcon(R.drawable.ic_microphone_active)

                    // Reset second button
                    fragment.resetButton(btnRecordSecond)
                }
                // Recognition is launched only after both buttons are set, so the pressed button
                // already shows as active.
                fragment.viewModel.launchInViewModelScope(block = RecognizeFromLanguage(fragment.viewModel))
            }

            1 -> {
                with(fragment.binding) {
                    btnRecordSecond.startPulse()
                    btnRecordSecond.setIcon(R.drawable.ic_microphone_active)

                    // Reset first button
                    fragment.resetButton(btnRecordFirst)
                }
                fragment.viewModel.launchInViewModelScope(block = RecognizeToLanguage(fragment.viewModel))
            }

            else -> {
                // Any index other than 0 or 1 only resets both buttons and launches nothing.
                with(fragment.binding) {
                    // Reset both
                    fragment.resetButton(btnRecordFirst)
                    fragment.resetButton(btnRecordSecond)
                }
            }
        }
    }
}
