package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The scope of one bridge runtime: the container it serves, which also names the registry its
 * processors publish under, and the handlers registered for it by type.
 */
public final class EventRegistry implements BridgeContext3 {
    public String containerId;
    public BridgeRuntime2 runtime;
    private final Map<Class<?>, Object> handlers = new ConcurrentHashMap<>();

    public void bind(BridgeRuntime2 runtime) {
        this.runtime = runtime;
    }

    public <T> void register(Class<T> type, T handler) {
        handlers.put(type, handler);
    }

    @Override
    public String getRegistryName() {
        return containerId;
    }
}
