// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import android.content.Context;

import java.util.UUID;

public final class InstanceIdStore {

    public static final w4.b_2 COMPONENT;

    public final Context context;

    static {
        // Declares dependencies on MlKitContext and Context. Instances are built by
        // InstanceIdStoreFactory.
        w4.a_2 builder = w4.b_2.a(InstanceIdStore.class);
        builder.a(w4.l_2.a(MlKitContext.class));
        builder.a(w4.l_2.a(Context.class));
        builder.g = InstanceIdStoreFactory.INSTANCE;
        COMPONENT = builder.b();
    }

    public InstanceIdStore(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on this instance so two first callers cannot create different IDs. apply()
     * writes to disk later, but later reads see the new value at once.
     */
    public final synchronized String getInstanceId() {
        String instanceId;
        instanceId = context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE).getString("ml_sdk_instance_id", null);
        if (instanceId == null) {
            instanceId = UUID.randomUUID().toString();
            context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE).edit().putString("ml_sdk_instance_id", instanceId).apply();
        }
        return instanceId;
    }
}
