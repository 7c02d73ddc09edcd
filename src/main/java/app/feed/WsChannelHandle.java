package app.feed;

import com.bytedance.common.wschannel.model.WsChannelMsg;

/** A registered websocket channel, as its owner drives it. */
public interface WsChannelHandle {
    boolean isAlive();

    /** Reconnects with the new config. */
    void updateConfig(ChannelConfig config);

    void send(WsChannelMsg msg);

    void close();
}
