package app.feed;

/** The transport a network call went over, as the int codes RequestTimingTracker takes. */
public final class ConnectionType {
    public static final int TCP = 0;
    public static final int QUIC = 1;

    private ConnectionType() {
    }
}
