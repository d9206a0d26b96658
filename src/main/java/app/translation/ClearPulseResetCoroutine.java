/*
 * One-argument suspend block that switches the view model's loading flag off. It takes no value;
 * each invocation creates a fresh instance for the given continuation and runs it straight away.
 */
package app.translation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ClearPulseResetCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final TranslatorViewModel viewModel;

    public ClearPulseResetCoroutine(TranslatorViewModel translatorViewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = translatorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ClearPulseResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ClearPulseResetCoroutine) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Writing FALSE notifies the state flow's collectors only when the flag was TRUE, because
        // a state flow skips equal values.
        this.viewModel.isLoading.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
