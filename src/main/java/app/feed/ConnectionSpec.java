package app.feed;

/**
 * The TLS settings a connection is opened with: the cipher suites and TLS versions to enable, each
 * null to keep what the socket enables already.
 */
public final class ConnectionSpec {
    public final String[] cipherSuites;
    public final String[] tlsVersions;

    public ConnectionSpec(ConnectionSpecBuilder builder) {
        this.cipherSuites = builder.cipherSuites;
        this.tlsVersions = builder.tlsVersions;
    }
}
