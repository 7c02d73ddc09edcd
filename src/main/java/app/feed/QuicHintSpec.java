package app.feed;

/** A host known to speak QUIC: the protocol, the host and its port. */
public final class QuicHintSpec {
    public final String protocol;
    public final String host;
    public final int port;

    public QuicHintSpec(String protocol, String host, int port) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
    }
}
