/*
 * Coroutine body that shows a translator error as text on the languages fragment. Each invoke
 * builds a fresh copy through create, stores the emitted error in value and runs invokeSuspend on
 * that copy, so the shared instance holds only the fragment.
 */
package app.languages.tasks;

import ua.selleria.ui.screen.languages.LanguagesFragment;

import translate.error.TranslatorError;

public final class ErrorToastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final LanguagesFragment fragment;

    public ErrorToastCoroutine(kotlin.coroutines.Continuation completion, LanguagesFragment fragment) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ErrorToastCoroutine continuation = new ErrorToastCoroutine(completion, this.fragment);
        continuation.value = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        // Unit is passed in as a success result, so throwOnFailure at the top of invokeSuspend
        // lets it through.
        return ((ErrorToastCoroutine) create(error, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The value must be a TranslatorError, or the cast throws ClassCastException.
        messages.FragmentMessages.showText(this.fragment, ((TranslatorError) this.value).message);
        return kotlin.Unit.INSTANCE;
    }
}
