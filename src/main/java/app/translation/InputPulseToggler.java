/*
 * Switches the send button between its pulsing and idle looks according to a Boolean value.
 * Pulsing hides the microphone icon (alpha 0) and shows the pulse ring. Idle restores full alpha
 * 255 and hides the ring with GONE. Nothing happens when the fragment has no view, so a value that
 * arrives after the view is destroyed never touches the binding.
 */
package app.translation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ua.selleria.ui.screen.translator.TextInputFragment;
import ua.selleria.ui.views.PulseFloatingButton;

public final class InputPulseToggler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextInputFragment fragment;
    public Object value;

    public InputPulseToggler(kotlin.coroutines.Continuation continuation, TextInputFragment textInputFragment) {
        super(2, continuation);
        this.fragment = textInputFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        InputPulseToggler inputPulseToggler = new InputPulseToggler(continuation, this.fragment);
        inputPulseToggler.value = value;
        return inputPulseToggler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InputPulseToggler) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Unboxing throws if the value is null or not a Boolean.
        boolean pulsing = ((Boolean) this.value).booleanValue();
        TextInputFragment textInputFragment = this.fragment;
        // getView() is null before onCreateView and after onDestroyView, and in both cases the
        // binding cannot be used.
        if (textInputFragment.getView() != null) {
            if (pulsing) {
                PulseFloatingButton pulseFloatingButton = textInputFragment.getBinding().btnSend;
                pulseFloatingButton.micIcon.setImageAlpha(0);
                // 0 is View.VISIBLE. The ring and the icon alternate, so only one of them is seen
                // at a time.
                pulseFloatingButton.pulseRing.setVisibility(0);
            } else {
                PulseFloatingButton pulseFloatingButton2 = textInputFragment.getBinding().btnSend;
                pulseFloatingButton2.micIcon.setImageAlpha(255);
                pulseFloatingButton2.pulseRing.setVisibility(8);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
