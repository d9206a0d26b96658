// Copy of CameraX's executors; no job reaches it, so the build leaves it out (app/pom.xml).
package concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threads.PoolThreadFactory;

import upload.Uploader;

// Kind 0 runs on a two-thread pool, kind 1 on the uploader's handler, kind 2 on the main thread.
public final class DispatchingExecutor implements Executor {

    public static volatile DispatchingExecutor instance = null;

    public final int kind;

    public final Object target;

    public DispatchingExecutor(int kind) {
        this.kind = kind;
        // Only kind 2 gets a main-looper handler. Every other kind gets a fixed pool of two threads.
        if (kind != 2) {
            this.target = Executors.newFixedThreadPool(2, new PoolThreadFactory(this));
            return;
        }
        this.target = new Handler(Looper.getMainLooper());
    }

    public DispatchingExecutor(Uploader uploader) {
        this.kind = 1;
        // Kind 1 posts to this uploader's handler rather than to a pool.
        this.target = uploader;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                break;
            case 1:
                ((Uploader) this.target).handler.post(runnable);
                break;
            default:
                ((Handler) this.target).post(runnable);
                break;
        }
    }
}
