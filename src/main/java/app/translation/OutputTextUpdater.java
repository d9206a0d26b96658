/*
 * Writes the text of a translation result into the output field. A null value leaves the field as
 * it was, so a null in the output flow does not by itself blank the shown text.
 */
package app.translation;

import app.translation.TranslationResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ua.selleria.ui.screen.translator.TextOutputFragment;

public final class OutputTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextOutputFragment fragment;
    public Object value;

    public OutputTextUpdater(kotlin.coroutines.Continuation continuation, TextOutputFragment textOutputFragment) {
        super(2, continuation);
        this.fragment = textOutputFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        OutputTextUpdater outputTextUpdater = new OutputTextUpdater(continuation, this.fragment);
        outputTextUpdater.value = value;
        return outputTextUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((OutputTextUpdater) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        TranslationResult translationResult = (TranslationResult) this.value;
        // No view check is made here, so the binding must be available whenever a non-null result
        // arrives.
        if (translationResult != null) {
            // setText replaces the field's whole content with the result text.
            this.fragment.getBinding().outputField.setText(translationResult.text);
        }
        return kotlin.Unit.INSTANCE;
    }
}
