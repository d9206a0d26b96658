package screens;

import java.util.List;

import lang.ui.LangAdapter;

/**
 * Coroutine body that hands each emitted value to the adapter.
 */
public final class LanguageListCollector extends r7.h_2 implements x7.e_2 {
    public Object value;
    public final LangAdapter adapter;

    public LanguageListCollector(p7.e_2 continuation, LangAdapter langAdapter) {
        super(2, continuation);
        this.adapter = langAdapter;
    }

    @Override
    public final p7.e_2 create(Object obj, p7.e_2 continuation) {
        LanguageListCollector languageListCollector = new LanguageListCollector(continuation, this.adapter);
        // value is cast to List in invokeSuspend, so the flow must emit lists.
        languageListCollector.value = obj;
        return languageListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LanguageListCollector) create(obj, (p7.e_2) obj2)).invokeSuspend(l7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        l6.b_2.u(value);
        this.adapter.setItems((List) this.value);
        return l7.w_2.a;
    }
}
