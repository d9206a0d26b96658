// Copy of CameraX's executors; no job reaches it, so the build leaves it out (app/pom.xml).
package concurrent;

import android.os.Handler;

import androidx.appcompat.app.y0_2;

import futures.Completer;
import futures.SafeFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import jetpack.JetpackUtils;

/**
 * Runs a callable once at an absolute time. Its result is exposed through a SafeFuture that
 * JetpackUtils.getFuture builds from a y0_2 holding this task, the handler and the callable.
 */
public final class ScheduledTaskFuture implements RunnableScheduledFuture {

    public final Callable callable;
    public final SafeFuture completion;
    /**
     * Starts empty, and nothing in this class fills it. run() produces a result only after a
     * Completer has been stored here.
     */
    public final AtomicReference completerRef = new AtomicReference(null);
    /**
     * Wall-clock time in milliseconds, measured against System.currentTimeMillis.
     */
    public final long triggerTime;

    public ScheduledTaskFuture(Handler handler, long triggerTime, Callable callable) {
        this.triggerTime = triggerTime;
        this.callable = callable;
        this.completion = JetpackUtils.getFuture(new y0_2(this, handler, callable, 6));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.completion.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(Object other) {
        // Orders tasks by remaining delay, so an earlier trigger sorts first. For example, 100 ms
        // left against 500 ms left gives a negative result.
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), ((Delayed) other).getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public final Object get() {
        return this.completion.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // Becomes negative once the trigger time has passed. Conversion truncates, so 1500 ms
        // remaining read in seconds gives 1.
        return timeUnit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.completion.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.completion.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    // Runs the callable once; later runs find no completer and do nothing.
    @Override
    public final void run() {
        // getAndSet(null) takes the completer and clears it in one step, so two threads calling
        // run cannot both complete the future.
        Completer completer = (Completer) this.completerRef.getAndSet(null);
        if (completer != null) {
            try {
                completer.set(this.callable.call());
            } catch (Exception e) {
                // A failure from the callable goes into the future rather than out of run.
                completer.setException(e);
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        // The timed get reads completion.delegate, while the untimed get goes through completion
        // itself.
        return this.completion.delegate.get(timeout, timeUnit);
    }
}
