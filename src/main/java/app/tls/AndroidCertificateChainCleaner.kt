// Copy of OkHttp's platform socket adapters; no job reaches it, so the build leaves it out (app/pom.xml).
package app.tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import kotlin.jvm.internal.v_2

/**
 * Cleans a server chain by handing it to the platform's X509TrustManagerExtensions and returning
 * the chain the platform verifies.
 */
internal class AndroidCertificateChainCleaner(
    @JvmField val trustManager: X509TrustManager,
    @JvmField val trustManagerExtensions: X509TrustManagerExtensions
) : v_2() {

    @Suppress("UNCHECKED_CAST")
    @Throws(SSLPeerUnverifiedException::class)
    override fun b(hostname: String, chain: List<Certificate>): List<Certificate> {
        // The cast is unchecked, so a non-X509 entry fails when the typed array is filled.
        val certificates = (chain as Collection<X509Certificate>).toTypedArray()
        return try {
            // Passes "RSA" as the auth type together with the hostname. Success returns the
            // verified chain from the extensions.
            trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (ce: CertificateException) {
            // A rejected chain is rethrown as the declared SSLPeerUnverifiedException, keeping the
            // CertificateException as its cause.
            val sslPeerUnverifiedException = SSLPeerUnverifiedException(ce.message)
            sslPeerUnverifiedException.initCause(ce)
            throw sslPeerUnverifiedException
        }
    }

    /**
     * Two cleaners are equal only if they wrap the same trust manager instance, and hashCode uses
     * that instance's identity hash to match.
     */
    override fun equals(other: Any?): Boolean = (other is AndroidCertificateChainCleaner) && (other.trustManager === trustManager)
    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
