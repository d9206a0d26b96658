package app.languages.tasks;

import java.util.List;

/**
 * Resuming stores the result, sets the top bit of label, and re-enters buildItemList with null and
 * this object as its state.
 */
public final class LanguagesContinuation extends r7.c_2 {
    public LanguagesViewModel viewModel;
    public model.Language language;
    public List items;
    public Object result;
    public int label;
    public final LanguagesViewModel viewModelRef;

    public LanguagesContinuation(LanguagesViewModel viewModel, p7.e_2 completion) {
        super(completion);
        this.viewModelRef = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModelRef.buildItemList(null, this);
    }
}
