package app.feed;

/** How a websocket channel call ended. */
public enum ChannelResult {
    CHANNEL_OK
}
