/*
 * Collector body for a flow of TranslationRequest values: create puts the emitted value in a new
 * instance, invoke runs it straight away, and invokeSuspend returns Unit once speak returns.
 */
package app.chat.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.translation.TranslationRequest;
import app.tts.TtsController;
import ua.selleria.ui.screen.chat.ChatFragment;

/**
 * Passes the text and language code of each emitted TranslationRequest to the fragment's text-to-speech
 * controller, which speaks it.
 */
public final class SpeakTextLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ChatFragment fragment;

    public SpeakTextLambda(Continuation completion, ChatFragment fragment) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SpeakTextLambda lambda = new SpeakTextLambda(completion, fragment);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // One instance per emission, so values from different emissions never share a field.
        SpeakTextLambda lambda = (SpeakTextLambda) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A value of another type throws ClassCastException before anything is spoken.
        TranslationRequest request = (TranslationRequest) value;
        // The controller is read from the fragment on each emission, so a replaced controller is
        // used by the next request.
        TtsController tts = fragment.tts;
        String text = request.text;
        tts.speak(text, request.langCode);
        return Unit.INSTANCE;
    }
}
