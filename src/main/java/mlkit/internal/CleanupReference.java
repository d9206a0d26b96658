// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    public final Set trackedSet;
    public final Runnable cleanup;

    /**
     * Enqueued on q once the referent becomes phantom reachable. As with any PhantomReference,
     * get() always returns null.
     */
    public CleanupReference(CleanupTarget referent, ReferenceQueue q, Set trackedSet) {
        super(referent, q);
        this.trackedSet = trackedSet;
        this.cleanup = NoOpRunnable.INSTANCE;
    }
}
