// Copy of OkHttp's platform socket adapters; no job reaches it, so the build leaves it out (app/pom.xml).
package app.tls;

import app.ui.bindings.y_2;

import h2.g_2;

import java.util.Objects;

import javax.net.ssl.SSLSocket;

/**
 * Matches SSL sockets whose class name starts with a package prefix, and creates an adapter
 * for the OpenSSLSocketImpl class found in the socket's class hierarchy.
 */
public final class PrefixSocketMatcher implements SocketAdapterFactory, g_2 {

    public final String packagePrefix;

    /**
     * Matches the Conscrypt classes shipped with Google Play Services.
     */
    public PrefixSocketMatcher() {
        this("com.google.android.gms.org.conscrypt");
    }

    /**
     * @param packagePrefix package prefix of the socket classes to match.
     */
    public PrefixSocketMatcher(String packagePrefix) {
        this.packagePrefix = packagePrefix;
    }

    @Override
    public boolean matches(SSLSocket sslSocket) {
        String fqcn = sslSocket.getClass().getName();
        // Appending "." requires a real package boundary, so a class in a sibling package whose
        // name merely begins with the same characters does not match.
        return fqcn.startsWith(packagePrefix + ".");
    }

    /**
     * Walks up the socket's class hierarchy to the OpenSSLSocketImpl class and wraps it in an
     * adapter.
     *
     * @param sslSocket socket to adapt.
     *
     * @return an adapter for the socket's OpenSSLSocketImpl class.
     */
    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) {
        Class<?> sslSocketClass = sslSocket.getClass();
        Class<?> clazz = sslSocketClass;
        // Compares simple names only, so a class named OpenSSLSocketImpl in any package ends the
        // walk, including the socket's own class.
        while (!Objects.equals(clazz.getSimpleName(), "OpenSSLSocketImpl")) {
            clazz = clazz.getSuperclass();

            // getSuperclass returns null above Object, so reaching null means no class in the
            // chain had that name.
            if (clazz == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocketClass);
            }
        }

        return new OpenSslSocketAdapter(clazz);
    }

    @Override
    public String d() {
        return packagePrefix;
    }

    @Override
    public void n(y_2 target) {
        // Intentionally empty.
    }

}
