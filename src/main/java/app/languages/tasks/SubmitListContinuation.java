package app.languages.tasks;

import lang.ui.LangAdapter;

import java.util.List;

/**
 * Coroutine body that passes each emitted list to the adapter's setItems.
 */
public final class SubmitListContinuation extends r7.h_2 implements x7.e_2 {
    public Object value;
    public final LangAdapter listCollector;

    public SubmitListContinuation(p7.e_2 previous, LangAdapter listCollector) {
        super(2, previous);
        this.listCollector = listCollector;
    }

    @Override
    public final p7.e_2 create(Object value, p7.e_2 completion) {
        // The emitted value goes on a fresh instance, so separate runs never share a list.
        SubmitListContinuation continuation = new SubmitListContinuation(completion, this.listCollector);
        continuation.value = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object list, Object completion) {
        return ((SubmitListContinuation) create(list, (p7.e_2) completion)).invokeSuspend(l7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l6.b_2.u(result);
        // The value must be a List; any other type throws ClassCastException here.
        listCollector.setItems((List) this.value);
        return l7.w_2.a;
    }
}
