// Copy of OkHttp's Conscrypt platform; no job reaches it, so the build leaves it out (app/pom.xml).
package app.security;

import org.conscrypt.Conscrypt;

public abstract class ConscryptUtils {
    // Whether the bundled Conscrypt is at least version 2.1.0.
    public static boolean isVersionSupported() {
        // The major is compared first and decides the result unless it equals 2; the minor then
        // decides unless it equals 1.
        Conscrypt.Version version = Conscrypt.version();
        if (version.major() != 2) return version.major() > 2;
        if (version.minor() != 1) return version.minor() > 1;
        // This accepts every non-negative patch, so any 2.1.x version passes.
        return version.patch() >= 0;
    }

    public static boolean isEnabled() {
        return ConscryptSettings.enabled;
    }
}
