// Stand-in for the outside WebSocket channel library: the client of one channel.
package com.bytedance.common.wschannel.channel;

public interface IWsChannelClient {
}
