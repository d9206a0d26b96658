package screens;

import java.util.List;

import lang.ui.LangAdapter;

/**
 * Coroutine body that hands each emitted value to the adapter.
 */
public final class LanguageListCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final LangAdapter adapter;

    public LanguageListCollector(kotlin.coroutines.Continuation continuation, LangAdapter langAdapter) {
        super(2, continuation);
        this.adapter = langAdapter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LanguageListCollector languageListCollector = new LanguageListCollector(continuation, this.adapter);
        // value is cast to List in invokeSuspend, so the flow must emit lists.
        languageListCollector.value = obj;
        return languageListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LanguageListCollector) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
        this.adapter.submitList((List) this.value);
        return kotlin.Unit.INSTANCE;
    }
}
