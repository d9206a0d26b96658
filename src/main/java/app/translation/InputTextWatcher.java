/*
 * Keeps the input panel's controls in step with the typed text. The clear button shows only when
 * there is at least one character, and the send button pulses only when the text has a non-space
 * character. Only onTextChanged does any work; the before and after callbacks are empty.
 */
package app.translation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import ua.selleria.ui.screen.translator.TextInputFragment;
import ua.selleria.ui.views.PulseFloatingButton;

public final class InputTextWatcher implements TextWatcher {
    public final TextInputFragment fragment;

    public InputTextWatcher(TextInputFragment textInputFragment) {
        this.fragment = textInputFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int hasText = 0;
        TextInputFragment textInputFragment = this.fragment;
        View viewBtnClear = textInputFragment.getBinding().btnClear;
        Intrinsics.checkNotNullExpressionValue(viewBtnClear, "binding.btnClear");
        // Visibility depends on length, not on blankness. For example, "  " shows the clear button
        // (length 2) but does not start the pulse.
        viewBtnClear.setVisibility((charSequence == null || !(charSequence.length() > 0)) ? 8 : 0);
        if (charSequence != null) {
            // The pulse runs while the text is not blank. Null text always
            // counts as no text.
            hasText = !kotlin.text.StringsKt.isBlank(charSequence) ? 1 : 0;
        }
        if (hasText != 0) {
            textInputFragment.getBinding().btnSend.startPulse();
        } else {
            // Stopping clears the pulsing flag and drops both the animator and its listener
            // reference. PulseResetCoroutine resets the same three fields.
            PulseFloatingButton pulseFloatingButton = textInputFragment.getBinding().btnSend;
            pulseFloatingButton.isPulsing = false;
            pulseFloatingButton.pulseAnimator = null;
            pulseFloatingButton.pulseAnimatorListener = null;
        }
    }
}
