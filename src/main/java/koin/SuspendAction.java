package koin;

import bindings.ViewBindings;

import core.Unit;

import coroutines.Continuation;

import functions.ClickListener;

import suspending.SuspendLambda;

// Suspend action that does nothing; used as the default "finally" action.
public final class SuspendAction extends SuspendLambda implements ClickListener {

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
        // Each call wraps the given continuation in a fresh instance and runs its body at once, so
        // no state is shared between calls and the result is always Unit.
        SuspendAction action = new SuspendAction(continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewBindings.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
