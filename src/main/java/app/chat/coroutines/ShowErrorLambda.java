/*
 * Shows the message of each emitted TranslatorError as plain text on the fragment; create stores
 * the emitted value in a new instance and invoke runs the body at once, returning Unit without
 * suspending.
 */
package app.chat.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import messages.FragmentMessages;
import ua.selleria.ui.screen.chat.ChatFragment;
import translate.error.TranslatorError;

public final class ShowErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ChatFragment fragment;

    public ShowErrorLambda(Continuation completion, ChatFragment fragment) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ShowErrorLambda lambda = new ShowErrorLambda(completion, fragment);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ShowErrorLambda lambda = (ShowErrorLambda) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Unit as the result lets throwOnFailure pass.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A value that is not a TranslatorError throws ClassCastException; the message string goes
        // to showText unchanged, with no fallback text.
        String text = ((TranslatorError) value).message;
        FragmentMessages.showText(fragment, text);
        return Unit.INSTANCE;
    }
}
