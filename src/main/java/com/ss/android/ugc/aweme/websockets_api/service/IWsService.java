/*
 * Contract for a websocket channel service. It covers per-channel status callbacks and message
 * listeners with add and remove methods, status and connection queries, opening channels, sending
 * messages, and global switches for enabling channels and for foreground state.
 */
package com.ss.android.ugc.aweme.websockets_api.service;

import app.feed.ChannelKey;
import app.feed.ChannelCallResult;
import app.feed.ConnectionState;
import app.feed.WsChannelMessageListener;
import app.feed.WsChannelStatusListener;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public interface IWsService {
    void addCallback(ChannelKey channel, WsChannelStatusListener listener);

    void addListener(ChannelKey channel, WsChannelMessageListener listener);

    /**
     * Status is looked up by an int rather than by a ChannelKey.
     */
    ConnectionState getStatus(int entity);

    ChannelCallResult<Boolean> openChannel(ChannelKey channel);

    boolean isChannelOpen(ChannelKey channel);

    boolean isConnected(ChannelKey channel);

    boolean isSubscribed(ChannelKey channel);

    void removeCallback(ChannelKey channel, WsChannelStatusListener listener);

    void removeListener(ChannelKey channel, WsChannelMessageListener listener);

    /**
     * Sending targets a connection id rather than a ChannelKey, and the result wraps a Boolean.
     */
    ChannelCallResult<Boolean> sendMessage(WsChannelMsg message, int connId);

    void setChannelEnabled(int channelId, boolean enabled);

    void setForeground(boolean isForeground);
}
