/*
 * Stops the send button's pulse once a translation result arrives. It resets the button's pulse
 * state only when the fragment still has a view and the value is non-null; a null value leaves the
 * pulse running. Each call stores its value on a fresh instance and runs once.
 */
package app.translation;

import app.translation.TranslationResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ua.selleria.ui.screen.translator.TextInputFragment;
import ua.selleria.ui.views.PulseFloatingButton;

public final class PulseResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextInputFragment fragment;
    public Object value;

    public PulseResetCoroutine(kotlin.coroutines.Continuation continuation, TextInputFragment textInputFragment) {
        super(2, continuation);
        this.fragment = textInputFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PulseResetCoroutine pulseResetCoroutine = new PulseResetCoroutine(continuation, this.fragment);
        pulseResetCoroutine.value = value;
        return pulseResetCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PulseResetCoroutine) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        TranslationResult translationResult = (TranslationResult) this.value;
        TextInputFragment textInputFragment = this.fragment;
        // Both checks are needed: without a view the binding is unusable, and a null value is
        // skipped.
        if (textInputFragment.getView() != null && translationResult != null) {
            PulseFloatingButton pulseFloatingButton = textInputFragment.getBinding().btnSend;
            // The flag and both animator references are cleared together, which matches the stop
            // branch of InputTextWatcher.
            pulseFloatingButton.isPulsing = false;
            pulseFloatingButton.pulseAnimator = null;
            pulseFloatingButton.pulseAnimatorListener = null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
