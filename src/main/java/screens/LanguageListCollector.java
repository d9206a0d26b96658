/*
 * Pushes each list emitted by the view model's items flow into the popup's LangAdapter. showPopup
 * hands an instance to LanguagePopupTasks.collectWhileStarted, create makes a copy per emission
 * with the list in value, and invokeSuspend submits it.
 */
package screens;

import java.util.List;

import lang.ui.LangAdapter;

public final class LanguageListCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final LangAdapter adapter;

    public LanguageListCollector(kotlin.coroutines.Continuation completion, LangAdapter adapter) {
        super(2, completion);
        this.adapter = adapter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        LanguageListCollector collector = new LanguageListCollector(completion, this.adapter);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object list, Object completion) {
        return ((LanguageListCollector) create(list, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Unlike CountryIconCollector, there is no check on the fragment's view here: each emitted
        // list goes straight to the adapter.
        this.adapter.submitList((List) this.value);
        return kotlin.Unit.INSTANCE;
    }
}
