package app.feed;

import com.ss.android.ugc.aweme.websockets.WsManager;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Reconnects one channel off the main thread. Forced, the last state is forgotten first, so a
 * connected channel is connected again with the current session (connect then updates its
 * config).
 */
public final class ConnectTask implements Callable<Object> {
    private final WsManager manager;
    private final boolean force;
    private final int channelId;

    public ConnectTask(WsManager manager, boolean force, int channelId) {
        this.manager = manager;
        this.force = force;
        this.channelId = channelId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        if (force) {
            ConnectionHolder holder = ((Map<Integer, ConnectionHolder>) manager.connectionMap.getValue()).get(channelId);
            if (holder != null) {
                holder.state = ConnectionState.CONNECTION_UNKNOWN;
            }
        }
        manager.connect(channelId);
        return null;
    }
}
