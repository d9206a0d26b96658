// Copy of OkHttp's platform socket adapters; no job reaches it, so the build leaves it out (app/pom.xml).
package app.tls

import app.security.ConscryptSettings
import app.security.PlatformSupport
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * Handles ALPN and session tickets through Conscrypt's static helpers.
 */
internal class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        Conscrypt.isConscrypt(sslSocket)

    /**
     * Returns null for non-Conscrypt sockets instead of failing.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (!matchesSocket(sslSocket)) null
        else Conscrypt.getApplicationProtocol(sslSocket)

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<@JvmSuppressWildcards String>
    ) {
        if (matchesSocket(sslSocket)) {
            // Session tickets are turned on together with the protocol list, and only on Conscrypt
            // sockets; other sockets are left unchanged.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, PlatformSupport.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    /**
     * Support is read from ConscryptSettings rather than the companion support field.
     */
    override fun isSupported(): Boolean = ConscryptSettings.supported

    companion object {
        @JvmField
        val support = PlatformSupport(9, 0)

        @JvmField
        val matcher = ProviderSocketMatcher(1)
    }
}
