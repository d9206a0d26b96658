// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class MlKitContext {
    /**
     * Lock for reading the process-wide instance.
     */
    public static final Object lock = new Object();

    public static MlKitContext instance;

    public w4.i_2 components;

    /**
     * Throws IllegalStateException while instance is still null; the read itself happens under
     * lock.
     */
    public static MlKitContext getInstance() {
        synchronized (lock) {
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            MlKitContext mlKitContext = instance;
            Preconditions.checkNotNull(mlKitContext);
            return mlKitContext;
        }
    }

    public final Object getComponent(Class cls) {
        // Works only while this object is still the current instance; if instance points elsewhere
        // or is null, the state check throws.
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(this.components);
        return this.components.a(cls);
    }

    public final Context getApplicationContext() {
        // The application context is itself looked up as a component keyed by Context.class, so
        // the same checks apply.
        return (Context) getComponent(Context.class);
    }
}
