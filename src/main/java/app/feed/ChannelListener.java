package app.feed;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONObject;

/** Told of a websocket channel's connection changes (with the event's details) and of its messages. */
public interface ChannelListener {
    void onStateChanged(ConnectionEvent event, JSONObject params);

    void dispatchMessage(WsChannelMsg message);
}
