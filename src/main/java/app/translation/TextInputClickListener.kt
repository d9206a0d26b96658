/*
 * Handles clicks on the text input buttons by the action code given at construction. Code 0 clears
 * the input field, and 2 pastes the clipboard's first item over the selection. Code 1 and every
 * other code go through the ad manager's interstitial check with the voice or translate frequency,
 * passing InputActionRunner with 0 or 1.
 */
package app.translation

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.monetization.AdManager
import ua.selleria.ui.screen.translator.TextInputFragment

// Click handler for the text input buttons, chosen by action.
class TextInputClickListener(val fragment: TextInputFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            1 -> (fragment.adHost.value as AdManager).showInterstitialIfDue(
                fragment.requireActivity(),
                fragment.voiceAdFrequency.value, InputActionRunner(fragment, 0),
            )
            0 -> fragment.binding.inputField.text.clear()
            2 -> {
                val clipboard = fragment.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Yields null when there is no primary clip or it holds no items, so nothing is
                // pasted.
                val item = clipboard.primaryClip?.let { clip ->
                    if (clip.itemCount >= 1) clip.getItemAt(0) else null
                }
                // coerceToText turns non-text items such as URIs or intents into text before the
                // selection is replaced.
                item?.coerceToText(fragment.requireContext())
                    ?.let { fragment.replaceSelectedText(it) }
            }
            else -> (fragment.adHost.value as AdManager).showInterstitialIfDue(
                fragment.requireActivity(),
                fragment.translateAdFrequency.value, InputActionRunner(fragment, 1),
            )
        }
    }
}
