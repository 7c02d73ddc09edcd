package app.feed;

/** The state of the websocket connection. */
public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    CONNECT_CLOSED,
    CONNECT_FAILED,
    CONNECTION_UNKNOWN
}
