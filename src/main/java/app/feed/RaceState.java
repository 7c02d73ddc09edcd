package app.feed;

/**
 * Which way a connection race went: the QUIC request finished, QUIC still being tried, the
 * fallback to TCP, or the QUIC attempt that was redirected to TCP through the proxy.
 */
public enum RaceState {
    RACE_QUIC_REQUEST_FINISHED,
    RACE_TRY_QUIC,
    RACE_FALLBACK_TRY_TCP,
    RACE_REDIRECT_PROXY_METHOD_TRY_TCP
}
