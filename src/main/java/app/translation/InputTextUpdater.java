/*
 * Copies the text of a translation result into the input field, replacing whatever the field held.
 * It does nothing when the fragment has no view or the value is null, so a null result leaves the
 * typed text in place.
 */
package app.translation;

import app.translation.TranslationResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ua.selleria.ui.screen.translator.TextInputFragment;

public final class InputTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextInputFragment fragment;
    public Object value;

    public InputTextUpdater(kotlin.coroutines.Continuation continuation, TextInputFragment textInputFragment) {
        super(2, continuation);
        this.fragment = textInputFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        InputTextUpdater inputTextUpdater = new InputTextUpdater(continuation, this.fragment);
        inputTextUpdater.value = value;
        return inputTextUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InputTextUpdater) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        TranslationResult translationResult = (TranslationResult) this.value;
        TextInputFragment textInputFragment = this.fragment;
        if (textInputFragment.getView() != null && translationResult != null) {
            // Replaces the range from 0 to the current length of the field's Editable, so all old
            // text is swapped out in place. Example: the field holds "hola" (length 4); replace(0,
            // 4, "hello") leaves exactly "hello".
            textInputFragment.getBinding().inputField.getText().replace(0, textInputFragment.getBinding().inputField.getText().length(), translationResult.text);
        }
        return kotlin.Unit.INSTANCE;
    }
}
