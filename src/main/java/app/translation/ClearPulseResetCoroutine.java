package app.translation;

/**
 * Takes no value, unlike the other coroutines here. Each run only sets the view model's isLoading
 * back to false.
 */
public final class ClearPulseResetCoroutine extends r7.h_2 implements x7.c_2 {
    public final TranslatorViewModel viewModel;

    public ClearPulseResetCoroutine(TranslatorViewModel translatorViewModel, p7.e_2 continuation) {
        super(1, continuation);
        this.viewModel = translatorViewModel;
    }

    @Override
    public final p7.e_2 create(p7.e_2 continuation) {
        return new ClearPulseResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ClearPulseResetCoroutine) create((p7.e_2) continuation)).invokeSuspend(l7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l6.b_2.u(result);
        // Nothing else is touched, so the pulse button state is left as it was.
        this.viewModel.isLoading.j(Boolean.FALSE);
        return l7.w_2.a;
    }
}
