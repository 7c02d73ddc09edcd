package app.feed;

/** A change of a websocket channel's connection: the new state, the call's result and the channel. */
public final class ConnectionEvent {
    public final ConnectionState state;
    public final ChannelResult result;
    public final int channelId;

    public ConnectionEvent(ConnectionState state, ChannelResult result, int channelId) {
        this.state = state;
        this.result = result;
        this.channelId = channelId;
    }
}
