package app.feed;

/** One channel id's connection: its info, the registered channel and the last state seen. */
public final class ConnectionHolder {
    public ConnectionInfo info;
    public WsChannelHandle channel;
    public ConnectionState state;

    public ConnectionHolder(ConnectionInfo info) {
        this.info = info;
    }
}
