// Copy of CameraX camera-camera2; no job reaches it, so the build leaves it out (app/pom.xml).
package camera2;

import android.content.Context;

import java.util.LinkedHashSet;

import o.w0_2;

import p.a0_2;

import u.a1_2;
import u.t_2;

public final class CameraFactoryProvider {
    /**
     * Any t_2 from the w0_2 constructor is rethrown wrapped in a1_2, so callers catch only a1_2.
     */
    public static w0_2 newInstance(Context context, a0_2 config, LinkedHashSet linkedHashSet) throws a1_2 {
        try {
            return new w0_2(context, config, linkedHashSet);
        } catch (t_2 e) {
            throw new a1_2(e);
        }
    }
}
