package app.feed;

/**
 * The QUIC session a connection or a request went over. Held by HostStats and RequestTimingMetrics;
 * nothing reads its contents yet.
 */
public final class QuicSession {
}
