/*
 * Per-instance concurrent maps keyed by integer that hold apps, channel clients and socket states,
 * so they can be read and updated from several threads.
 */
package app.feed;

import com.bytedance.common.wschannel.app.IWsApp;
import com.bytedance.common.wschannel.channel.IWsChannelClient;
import com.bytedance.common.wschannel.model.SocketState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WsRegistry {

    public Map<Integer, IWsApp> apps = new ConcurrentHashMap<>();
    public Map<Integer, IWsChannelClient> clients = new ConcurrentHashMap<>();
    public Map<Integer, SocketState> socketStates = new ConcurrentHashMap<>();

}
