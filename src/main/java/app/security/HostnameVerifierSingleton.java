// Copy of OkHttp's Conscrypt platform; no job reaches it, so the build leaves it out (app/pom.xml).
package app.security;

import org.conscrypt.ConscryptHostnameVerifier;

public final class HostnameVerifierSingleton implements ConscryptHostnameVerifier {
    /**
     * One shared instance; the class declares no other members.
     */
    public static final HostnameVerifierSingleton instance = new HostnameVerifierSingleton();
}
