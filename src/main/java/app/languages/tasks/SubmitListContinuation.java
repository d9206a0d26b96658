/*
 * Coroutine body that is invoked once per emitted list of language rows. Each invoke makes a fresh
 * copy that holds the list in value and runs it, and the shared instance keeps only the adapter.
 */
package app.languages.tasks;

import lang.ui.LangAdapter;

import java.util.List;

/**
 * Coroutine body that passes each emitted list to the adapter's submitList.
 */
public final class SubmitListContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final LangAdapter adapter;

    public SubmitListContinuation(kotlin.coroutines.Continuation completion, LangAdapter adapter) {
        super(2, completion);
        this.adapter = adapter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        SubmitListContinuation continuation = new SubmitListContinuation(completion, this.adapter);
        continuation.value = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object list, Object completion) {
        return ((SubmitListContinuation) create(list, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // value must be a List, or the raw cast throws ClassCastException.
        adapter.submitList((List) this.value);
        return kotlin.Unit.INSTANCE;
    }
}
