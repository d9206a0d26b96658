// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;

public abstract class InstanceCache {
    @GuardedBy("instances")
    private final Map instances = new HashMap();

    @NonNull
    @KeepForSdk
    public Object get(@NonNull Object key) {
        // Lookup and creation both run under the map's lock, so create runs at most once per key
        // even when threads race. A null result is cached like any other value.
        synchronized (this.instances) {
            if (this.instances.containsKey(key)) {
                return this.instances.get(key);
            }
            Object instance = create(key);
            this.instances.put(key, instance);
            return instance;
        }
    }

    public abstract Object create(Object key);
}
