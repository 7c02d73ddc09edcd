/*
 * Verifies server certificate chains through a platform trust manager, using Android's
 * hostname-aware extensions, and returns the chain the trust manager accepted.
 */
package app.feed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

public final class TrustManagerCertVerifier implements CertificateVerifier {
    public final X509TrustManagerExtensions extensions;

    public TrustManagerCertVerifier(X509TrustManager trustManager) {
        this.extensions = new X509TrustManagerExtensions(trustManager);
    }

    @Override public List<X509Certificate> verifyChain(X509Certificate[] certChain, String authType, String hostname) throws CertificateException {
        try {
            return extensions.checkServerTrusted(certChain, authType, hostname);
        } catch (RuntimeException e) {
            throw new CertificateException(e);
        }
    }
}
