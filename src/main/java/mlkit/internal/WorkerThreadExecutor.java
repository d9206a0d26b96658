// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import java.util.concurrent.Executor;

public enum WorkerThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        // Runnables are posted to the MLHandler thread's looper, not the main
        // looper.
        TaskRunner.getInstance().handler.post(runnable);
    }
}
