package app.feed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class ContextHolder {
    public Context context;
    /** The context of the latest QuicConfig; each new config replaces it. */
    public static Context appContext;
    public static ContextHolder instance;

    /**
     * Lazily created singleton; the context stays null until someone assigns it.
     */
    public static synchronized ContextHolder getInstance() {
        if (ContextHolder.instance == null) {
            ContextHolder.instance = new ContextHolder();
        }
        return ContextHolder.instance;
    }

    /**
     * Checks a server's certificate chain (DER bytes, leaf first) for host against the system's
     * trusted roots. A chain that cannot be parsed, a leaf outside its validity period, a leaf not
     * meant for server authentication, or a chain no trusted root vouches for each give their own
     * code; a trusted chain gives OK with the verified chain. An empty chain or a missing leaf
     * throws IllegalArgumentException.
     */
    public static TrustConfig verify(byte[][] certChain, String authType, String host) throws KeyStoreException, NoSuchAlgorithmException {
        if (certChain == null || certChain.length == 0 || certChain[0] == null) {
            throw new IllegalArgumentException("Expected non-null and non-empty certificate chain");
        }
        X509Certificate[] chain = new X509Certificate[certChain.length];
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (int i = 0; i < certChain.length; i++) {
                chain[i] = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(certChain[i]));
            }
        } catch (CertificateException e) {
            return new TrustConfig(QuicResultCode.UNABLE_TO_PARSE);
        }
        try {
            chain[0].checkValidity();
        } catch (CertificateExpiredException e) {
            return new TrustConfig(QuicResultCode.EXPIRED);
        } catch (CertificateNotYetValidException e) {
            return new TrustConfig(QuicResultCode.NOT_YET_VALID);
        }
        // A leaf that lists extended key usages must allow server authentication (or any usage).
        try {
            List<String> usages = chain[0].getExtendedKeyUsage();
            if (usages != null && !usages.contains("1.3.6.1.5.5.7.3.1") && !usages.contains("2.5.29.37.0")) {
                return new TrustConfig(QuicResultCode.INCORRECT_KEY_USAGE);
            }
        } catch (CertificateException e) {
            return new TrustConfig(QuicResultCode.UNABLE_TO_PARSE);
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager trustManager = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
                break;
            }
        }
        if (trustManager == null) {
            return new TrustConfig(QuicResultCode.FAILED);
        }
        try {
            List<X509Certificate> verified = new TrustManagerCertVerifier(trustManager).verifyChain(chain, authType, host);
            return new TrustConfig(QuicResultCode.OK, verified);
        } catch (CertificateException e) {
            return new TrustConfig(QuicResultCode.NO_TRUSTED_ROOT);
        }
    }
}
