// Copy of OkHttp's platform socket adapters; no job reaches it, so the build leaves it out (app/pom.xml).
package app.tls

import android.net.ssl.SSLSockets
import app.security.PlatformSupport
import com.google.android.material.textfield.h_2
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Handles ALPN through Android's SSLSockets API, which only accepts sockets it reports as
 * supported.
 */
internal class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(sslSocket)

    /**
     * A null or empty protocol means none was negotiated, and both return null.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        sslSocket.applicationProtocol.takeUnless { it.isNullOrEmpty() }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards String>) {
        try {
            // The h_2.h call runs on the socket before the parameters are changed.
            h_2.h(sslSocket)
            // getSSLParameters gives a copy, so the protocol list takes effect only when it is set
            // back on the next step.
            val sslParameters = sslSocket.getSSLParameters().apply {
                this.applicationProtocols = PlatformSupport.alpnProtocolNames(protocols).toTypedArray()
            }
            sslSocket.sslParameters = sslParameters
        } catch (illegalArgumentException: IllegalArgumentException) {
            // Platform argument errors become IOException so callers treat them as connection
            // failures.
            throw IOException("Android internal error", illegalArgumentException)
        }
    }

    /**
     * Support comes from the shared companion PlatformSupport instance.
     */
    override fun isSupported(): Boolean = support.isSupported()

    companion object {
        @JvmField
        val support = PlatformSupport(4, 0)
    }
}
