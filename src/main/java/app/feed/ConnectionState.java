package app.feed;

/** The state of the websocket connection; code is the number reported as the channel's status. */
public enum ConnectionState {
    CONNECTING(0),
    CONNECTED(1),
    CONNECT_CLOSED(2),
    CONNECT_FAILED(3),
    CONNECTION_UNKNOWN(4);

    public final int code;

    ConnectionState(int code) {
        this.code = code;
    }
}
