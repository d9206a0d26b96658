/*
 * Shows a translator error's message on the translator fragment, as the action run for each value
 * of a flow collection. Each value goes through invoke, which creates a fresh copy holding that
 * value and runs it at once. invokeSuspend checks the incoming result and then passes the fragment
 * and the message to the message helper.
 */
package app.translation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import translate.error.TranslatorError;
import ua.selleria.ui.screen.translator.TextTranslatorFragment;

/**
 * Passes the message of an emitted TranslatorError to FragmentMessages.showText along with the fragment.
 */
public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextTranslatorFragment fragment;
    public Object value;

    public ShowErrorCoroutine(kotlin.coroutines.Continuation continuation, TextTranslatorFragment textTranslatorFragment) {
        super(2, continuation);
        this.fragment = textTranslatorFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each value gets its own instance, so runs that overlap or restart never share the value
        // field.
        ShowErrorCoroutine showErrorCoroutine = new ShowErrorCoroutine(continuation, this.fragment);
        showErrorCoroutine.value = value;
        return showErrorCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ShowErrorCoroutine) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The value must be a non-null TranslatorError. A null value fails when reading message.
        messages.FragmentMessages.showText(this.fragment, ((TranslatorError) this.value).message);
        return kotlin.Unit.INSTANCE;
    }
}
