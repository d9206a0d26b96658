// Copy of OkHttp's Conscrypt platform; no job reaches it, so the build leaves it out (app/pom.xml).
package app.security;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class HostnameVerifierSingleton implements ConscryptHostnameVerifier {
    /**
     * One shared instance.
     */
    public static final HostnameVerifierSingleton instance = new HostnameVerifierSingleton();

    /**
     * Checks the host as the platform's default verifier does with the handshake session.
     */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
