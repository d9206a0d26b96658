// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class TaskRunner {
    public static final Object lock = new Object();
    public static TaskRunner instance;
    public final zza handler;

    public TaskRunner(Looper looper) {
        this.handler = new zza(looper);
    }

    /**
     * The handler thread is started lazily on the first call. The lock makes concurrent first
     * callers share one instance and one thread.
     */
    public static TaskRunner getInstance() {
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new TaskRunner(handlerThread.getLooper());
            }
            return instance;
        }
    }

    /**
     * Returns at once. The callable is posted to the shared MLHandler thread through
     * WorkerThreadExecutor, so it never runs on the calling thread.
     */
    public static Task runAsTask(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        WorkerThreadExecutor.INSTANCE.execute(new androidx.appcompat.widget.k_2(callable, taskCompletionSource, 10));
        return taskCompletionSource.getTask();
    }
}
