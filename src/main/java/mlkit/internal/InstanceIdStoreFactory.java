// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import android.content.Context;

import w4.w_2;

public final class InstanceIdStoreFactory implements w4.f_2 {
    public static final InstanceIdStoreFactory INSTANCE = new InstanceIdStoreFactory();

    @Override
    public final Object e(w_2 container) {
        // Only Context is read from the container, although MlKitContext is also declared as a
        // dependency.
        return new InstanceIdStore((Context) container.a(Context.class));
    }
}
