package app.feed;

/** Makes a ConnectionSpec, starting from a copy of another. */
public final class ConnectionSpecBuilder {
    public String[] cipherSuites;
    public String[] tlsVersions;

    public ConnectionSpecBuilder(ConnectionSpec spec) {
        this.cipherSuites = spec.cipherSuites;
        this.tlsVersions = spec.tlsVersions;
    }

    public ConnectionSpecBuilder cipherSuites(String... cipherSuites) {
        this.cipherSuites = cipherSuites.clone();
        return this;
    }

    public ConnectionSpecBuilder tlsVersions(String... tlsVersions) {
        this.tlsVersions = tlsVersions.clone();
        return this;
    }
}
