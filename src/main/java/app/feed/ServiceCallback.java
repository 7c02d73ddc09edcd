package app.feed;

import com.bytedance.common.wschannel.model.WsChannelMsg;

/**
 * Listener ReplaceMusicRegistry attaches, once per process, to the replace-music websocket
 * channel.
 */
public final class ServiceCallback implements WsChannelMessageListener {
    @Override
    public final void onMessage(WsChannelMsg message) {
        // Nothing in the tree reads the replace-music answers, so a message is only received.
    }
}
