package app.languages.tasks;

/**
 * Resuming stores the result, sets the top bit of label, and re-enters loadItems with nulls and
 * this object as its state.
 */
public final class LanguageQueryContinuation extends r7.c_2 {
    public model.Language language;
    public k8.z0 state;
    public Object result;
    public int label;
    public final LanguagesViewModel viewModel;

    public LanguageQueryContinuation(LanguagesViewModel viewModel, p7.e_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LanguagesViewModel.loadItems(viewModel, null, null, this);
    }
}
