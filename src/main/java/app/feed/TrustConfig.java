/*
 * Holds a QuicResultCode in its one final field, set by either constructor; the second constructor
 * also takes a list of X509 certificates.
 */
package app.feed;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrustConfig {
    public final QuicResultCode config;

    public TrustConfig(QuicResultCode quicResultCode) {
        this.config = quicResultCode;
        Collections.emptyList();
    }

    public TrustConfig(QuicResultCode quicResultCode, List<X509Certificate> list) {
        this.config = quicResultCode;
        new ArrayList(list);
    }
}
