/*
 * Speaks the text of an incoming request through the output fragment's text-to-speech controller,
 * passing the text together with its language code. Each call stores the request on a new instance
 * and runs the body once.
 */
package app.translation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ua.selleria.ui.screen.translator.TextOutputFragment;

public final class TranslateRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextOutputFragment fragment;
    public Object value;

    public TranslateRequestCoroutine(kotlin.coroutines.Continuation continuation, TextOutputFragment textOutputFragment) {
        super(2, continuation);
        this.fragment = textOutputFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        TranslateRequestCoroutine translateRequestCoroutine = new TranslateRequestCoroutine(continuation, this.fragment);
        translateRequestCoroutine.value = value;
        return translateRequestCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((TranslateRequestCoroutine) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The value must be a TranslationRequest. Both of its fields are checked non-null at
        // construction, so speak never receives a null text or code from it.
        TranslationRequest translationRequest = (TranslationRequest) this.value;
        this.fragment.ttsController.speak(translationRequest.text, translationRequest.langCode);
        return kotlin.Unit.INSTANCE;
    }
}
