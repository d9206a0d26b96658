// Copy of OkHttp's BasicTrustRootIndex; no job reaches it, so the build leaves it out (app/pom.xml).
package trust;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Indexes CA certificates by subject name. An issuer is then found from a certificate's issuer
 * name and confirmed by its signature.
 */
public final class TrustAnchorIndex implements TrustAnchorSource {
    // CA certificates grouped by their subject
    public final LinkedHashMap issuerIndex;

    public TrustAnchorIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap map = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal x500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(x500Principal, "caCert.subjectX500Principal");
            Object sameSubject = map.get(x500Principal);
            if (sameSubject == null) {
                sameSubject = new LinkedHashSet();
                map.put(x500Principal, sameSubject);
            }
            ((Set) sameSubject).add(caCert);
        }
        issuerIndex = map;
    }

    @Override
    public X509Certificate findIssuer(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        // Looking up the certificate's issuer name only narrows the candidates; a matching name
        // proves nothing, so each candidate's key is checked.
        Set<X509Certificate> candidates = (Set) issuerIndex.get(cert.getIssuerX500Principal());
        if (candidates == null) {
            return null;
        }

        for (X509Certificate candidate : candidates) {
            try {
                // verify throws when the signature was not made with this key. The first candidate
                // that passes is returned, and null when none does.
                cert.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception ignored) {
                // Certificate does not verify, try the next one
            }
        }

        return null;
    }

    @Override
    public boolean equals(Object other) {
        // Two indexes are equal when their maps of subject to certificate set are equal.
        return (other == this) ||
                ((other instanceof TrustAnchorIndex) &&
                        Intrinsics.areEqual(
                                ((TrustAnchorIndex) other).issuerIndex,
                                issuerIndex)
                );
    }

    @Override
    public int hashCode() {
        return issuerIndex.hashCode();
    }
}
