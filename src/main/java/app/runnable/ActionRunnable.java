package app.runnable;

import kotlin.jvm.functions.Function0;

/** Runs a deferred action posted to the main handler; the int picks the merged lambda (10). */
public final class ActionRunnable implements Runnable {
    public final Function0<?> action;
    public final int kind;

    public ActionRunnable(Function0<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
