// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import java.util.concurrent.Executor;

/**
 * Pairs a task with the executor it should run on. Both are fixed at construction.
 */
public final class ExecutorTask {
    public final Executor executor;
    public final Runnable task;

    public ExecutorTask(Executor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }
}
