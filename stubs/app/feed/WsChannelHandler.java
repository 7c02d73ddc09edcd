package app.feed;

import org.json.JSONObject;

/**
 * Plain stand-in for the connection handler of the outside push-channel library: with no
 * websocket client in this build, every connect attempt ends at once as CONNECT_FAILED.
 */
public final class WsChannelHandler {
    public void init(ChannelConfig config, ChannelListener listener) {
        listener.onStateChanged(new ConnectionEvent(ConnectionState.CONNECT_FAILED, null, config.platformId), new JSONObject());
    }
}
