// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Deque;

public final class SerialRunnable implements Runnable {
    public final int mode;
    public final Runnable runnable;

    public SerialRunnable(Runnable runnable, int mode) {
        this.mode = mode;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Mode 0 installs a fresh per-thread queue and then runs the wrapped task. Any other mode
        // needs that queue and runs tasks one at a time in the order they were submitted.
        switch(mode) {
            case 0: {
                SerialExecutor.taskQueue.set(new ArrayDeque());

                runnable.run();

                break;
            }
            default: {
                Deque deque = (Deque) SerialExecutor.taskQueue.get();
                // Throws NullPointerException on a thread with no queue, that is, outside a mode-0
                // run.
                Preconditions.checkNotNull(deque);

                Runnable next = runnable;

                deque.add(next);

                // a task is already running on this thread; it will pick this one up
                if (deque.size() > 1) {
                    return;
                }

                // The running task stays at the head until it finishes, so tasks submitted from
                // inside it see size > 1 and wait. If a task throws, the exception propagates
                // before removeFirst and the task stays at the head.
                do {
                    next.run();
                    deque.removeFirst();
                    next = (Runnable) deque.peekFirst();
                } while (next != null);
                break;
            }
        }
    }
}
