// Copy of Firebase Crashlytics and other libraries' internals; no job reaches it, so the build leaves it out (app/pom.xml).
package analytics;

import com.google.android.gms.tasks.TaskCompletionSource;

import concurrent.CallableTask;

import config.FlushConfig;

import core.Collector;
import core.Workers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import util.CompletionRunnable;

/**
 * Starts a flush of the collector with the given config on the collector's executor when enabled;
 * call returns null in both cases.
 */
public final class FlushTask
    implements Callable
{

    public FlushTask(boolean isEnabled, Collector target, FlushConfig flushConfig)
    {
        enabled = isEnabled;
        collector = target;
        config = flushConfig;
    }

    @Override
    public Object call()
    {
        if (enabled)
        {
            Collector target = collector;
            FlushConfig flushConfig = config;
            // The 3 is passed through to CallableTask unchanged.
            CallableTask task = new CallableTask(3, target, flushConfig);
            ExecutorService executorService = Workers.executor;
            TaskCompletionSource source = new TaskCompletionSource<>();
            Executor executor = target.executor;
            // The task runs on the collector's own executor and completes source when done.
            executor.execute(new CompletionRunnable(task, executor, source, 10));
            // getTask does not block, so call returns before the flush has finished.
            source.getTask();
        }
        return null;
    }

    public final boolean enabled;
    public final Collector collector;
    public final FlushConfig config;
}
