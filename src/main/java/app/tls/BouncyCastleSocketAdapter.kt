// Copy of OkHttp's platform socket adapters; no job reaches it, so the build leaves it out (app/pom.xml).
package app.tls

import app.security.BcAvailability
import app.security.PlatformSupport
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

/**
 * Handles ALPN for BouncyCastle JSSE sockets through the BCSSLSocket interface.
 */
internal class BouncyCastleSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        sslSocket is BCSSLSocket

    /**
     * The cast is unguarded, so callers must check matchesSocket first, because a non-BC socket
     * throws here.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        (sslSocket as BCSSLSocket).applicationProtocol.takeUnless { it.isNullOrEmpty() }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards String>) {
        // Sockets of other providers are left untouched without error.
        if (matchesSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).apply {
                // Parameters are read, modified and written back so that the new protocol list is
                // applied.
                val parameters = getParameters().apply {
                    this.applicationProtocols = PlatformSupport.alpnProtocolNames(protocols).toTypedArray()
                }
                this.parameters = parameters
            }
        }
    }

    /**
     * Availability is decided by BcAvailability, not by the companion support field.
     */
    override fun isSupported(): Boolean = BcAvailability.instance.isAvailable()

    companion object {
        @JvmField
        val support = PlatformSupport(7, 0)

        @JvmField
        val matcher = ProviderSocketMatcher(0)
    }
}
