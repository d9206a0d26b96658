/*
 * Runs as the collector body for a flow of Signal values: create copies the fragment into a new
 * instance holding the emitted value, invoke builds that instance and runs invokeSuspend at once,
 * and invokeSuspend shows the message and finishes without suspending.
 */
package app.chat.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import messages.FragmentMessages;
import event.Signal;
import translator.voice.language.translate.speak.R;

import ua.selleria.ui.screen.chat.ChatFragment;

/**
 * Shows the chat-cleared message once for each emitted Signal. The signal's contents are never
 * read.
 */
public final class ChatClearedToastLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted value, set by create before invokeSuspend reads it.
     */
    public Object value;
    public final ChatFragment fragment;

    public ChatClearedToastLambda(Continuation completion, ChatFragment fragment) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ChatClearedToastLambda lambda = new ChatClearedToastLambda(completion, fragment);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A fresh instance per call keeps each emission's value apart from earlier ones.
        ChatClearedToastLambda lambda = (ChatClearedToastLambda) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Passing Unit as the result means throwOnFailure below never throws when called from
        // here.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast only checks that the emitted value is a Signal. Another type throws
        // ClassCastException.
        Signal activated = (Signal) value;
        FragmentMessages.showMessage(fragment, R.string.chat_cleared);
        return Unit.INSTANCE;
    }
}
