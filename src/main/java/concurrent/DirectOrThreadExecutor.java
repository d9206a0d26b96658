// Copy of CameraX's executors; no job reaches it, so the build leaves it out (app/pom.xml).
package concurrent;

import java.util.concurrent.Executor;

// Kind 0 runs tasks on the calling thread, any other kind on a new thread.
public final class DirectOrThreadExecutor implements Executor {

    public static volatile DirectOrThreadExecutor instance = null;

    public final int kind;

    public DirectOrThreadExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // This runs synchronously, so an exception from the task reaches the caller of
                // execute.
                runnable.run();
                break;
            default:
                // Each task gets its own new thread, with no pool and no limit on how many run at
                // once.
                new Thread(runnable).start();
                break;
        }
    }
}
