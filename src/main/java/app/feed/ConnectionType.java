package app.feed;

/** The transport a network call went over. */
public enum ConnectionType {
    TCP,
    QUIC
}
