package app.feed;

import android.content.Context;

import com.bytedance.common.wschannel.model.WsChannelMsg;

/**
 * Plain stand-in for the websocket channel of the outside push-channel library: this build has no
 * websocket client, so a channel never connects. Its handler reports each connect attempt to the
 * listener as failed, isAlive stays false, and messages given to send are not sent.
 */
public final class WsChannel implements WsChannelHandle {
    public ChannelConfig config;
    public final ChannelListener listener;
    public final WsChannelHandler handler = new WsChannelHandler();

    public WsChannel(Context context, ReceiverStrategy strategy, ChannelConfig config, ChannelListener listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    /** The reconnect with the new config fails like the first connect. */
    @Override
    public void updateConfig(ChannelConfig config) {
        this.config = config;
        handler.init(config, listener);
    }

    @Override
    public void send(WsChannelMsg msg) {
        // No connection exists, so the message is dropped.
    }

    @Override
    public void close() {
        // Nothing was opened, so there is nothing to close.
    }
}
