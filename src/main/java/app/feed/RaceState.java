package app.feed;

/** Which way a connection race went; the QUIC attempt that was redirected to TCP through the proxy. */
public enum RaceState {
    RACE_REDIRECT_PROXY_METHOD_TRY_TCP
}
