/*
 * Returns the send button to its idle look when a translator error value arrives: the microphone
 * icon is made fully opaque and the pulse ring is hidden. The error's content has no effect on
 * what is done. It acts only while the fragment has a view and, like its sibling updaters, builds
 * a new instance per call to hold the value.
 */
package app.translation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import translate.error.TranslatorError;
import ua.selleria.ui.screen.translator.TextInputFragment;
import ua.selleria.ui.views.PulseFloatingButton;

public final class InputPulseUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextInputFragment fragment;
    public Object value;

    public InputPulseUpdater(kotlin.coroutines.Continuation continuation, TextInputFragment textInputFragment) {
        super(2, continuation);
        this.fragment = textInputFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        InputPulseUpdater inputPulseUpdater = new InputPulseUpdater(continuation, this.fragment);
        inputPulseUpdater.value = value;
        return inputPulseUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InputPulseUpdater) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        TranslatorError translatorError = (TranslatorError) this.value;
        TextInputFragment textInputFragment = this.fragment;
        // Skipped when the view is gone, because the binding cannot be read then.
        if (textInputFragment.getView() != null) {
            PulseFloatingButton pulseFloatingButton = textInputFragment.getBinding().btnSend;
            // 255 is full opacity and 8 is View.GONE, giving the same end state as the idle branch
            // of InputPulseToggler.
            pulseFloatingButton.micIcon.setImageAlpha(255);
            pulseFloatingButton.pulseRing.setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
