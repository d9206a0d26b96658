/*
 * Serves as the finally step that KoinViewModel.launchInViewModelScope installs when bit 1 of
 * defaults is set. invoke builds a fresh instance on the given continuation, runs its body at once
 * with Unit, and returns Unit without suspending. The body only rethrows a failed result.
 */
package koin;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

// Suspend action that does nothing; used as the default "finally" action.
public final class SuspendAction extends SuspendLambda implements Function1<Object, Object> {

    public SuspendAction(Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SuspendAction(continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        SuspendAction action = new SuspendAction(continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
