package app.feed;

import com.bytedance.common.wschannel.model.WsChannelMsg;

/**
 * Hears messages of the websocket channel.
 */
public interface WsChannelMessageListener {
    void onMessage(WsChannelMsg message);
}
