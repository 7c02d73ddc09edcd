package app.feed;

/** Hears the connection state changes of one web socket channel, as WsManager hands them out. */
public interface WsChannelStatusListener {
    void onStatus(ConnectionEvent event);
}
