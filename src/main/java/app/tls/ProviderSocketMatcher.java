// Copy of OkHttp's platform socket adapters; no job reaches it, so the build leaves it out (app/pom.xml).
package app.tls;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;
import org.conscrypt.Conscrypt;

import app.security.BcAvailability;
import app.security.ConscryptSettings;
import app.security.ConscryptUtils;

/**
 * Matches BouncyCastle sockets when kind is 0 and Conscrypt sockets otherwise.
 */
public final class ProviderSocketMatcher implements SocketAdapterFactory {

    public final int kind;

    public ProviderSocketMatcher(int kind) {
        this.kind = kind;
    }

    private static boolean isBouncyCastle(SSLSocket socket) {
        // The && skips the instanceof test whenever BouncyCastle is reported unavailable.
        return BcAvailability.INSTANCE.isAvailable() && socket instanceof BCSSLSocket;
    }

    private static boolean isConscrypt(SSLSocket socket) {
        // Reading the field initializes ConscryptSettings.
        boolean enabled = ConscryptSettings.enabled;
        return ConscryptUtils.isEnabled() && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final boolean matches(SSLSocket socket) {
        // Any kind other than 0, including negatives, selects Conscrypt. createAdapter must split
        // the kinds the same way, or a matched socket gets the wrong adapter.
        switch (kind) {
            case 0:
                return isBouncyCastle(socket);
            default:
                return isConscrypt(socket);
        }
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket socket) {
        switch (kind) {
            case 0:
                return new BouncyCastleSocketAdapter();
            default:
                return new ConscryptSocketAdapter();
        }
    }
}
