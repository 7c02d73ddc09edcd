package app.feed;

import android.app.Activity;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The scope of one bridge runtime: the container it serves, which also names the registry its
 * processors publish under, and the handlers registered for it by type.
 */
public final class EventRegistry implements BridgeModelRegistryContext {
    public String containerId;
    public ContainerBridgeRuntime runtime;
    private final Map<Class<?>, Object> handlers = new ConcurrentHashMap<>();

    public void bind(ContainerBridgeRuntime runtime) {
        this.runtime = runtime;
    }

    public <T> void register(Class<T> type, T handler) {
        handlers.put(type, handler);
    }

    /** Handles calls nothing else does; the bridge component installs a default when none is set. */
    public Object fallbackHandler;

    public void attachView(View view) {
    }

    public void attach(Activity activity) {
    }

    /** Registers handler for type only when no handler of that type is registered yet. */
    public <T> void registerDefault(Class<T> type, T handler) {
        handlers.putIfAbsent(type, handler);
    }

    @Override
    public String getRegistryName() {
        return containerId;
    }
}
