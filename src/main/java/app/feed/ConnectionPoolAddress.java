package app.feed;

/** Where a request connects: the scheme, host and port of its url. Connections are pooled by it. */
public final class ConnectionPoolAddress {
    public final RequestKey url;

    public ConnectionPoolAddress(RequestKey url) {
        this.url = url;
    }

    /** True when everything but the host matches, so a connection could serve both. */
    public boolean equalsAddress(ConnectionPoolAddress other) {
        return other != null && url.scheme.equals(other.url.scheme) && url.port == other.url.port;
    }
}
