/*
 * Global concurrent registries: scope providers keyed by class, and method-class registries keyed
 * by name. lookupTypes returns the handler classes registered for one runtime in the registry
 * stored under a name. It returns null when the name is unknown, the runtime is NONE, or the
 * registry has no entry for that runtime.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeRegistry {
    public static final ConcurrentHashMap<Class<BridgeScopeProvider>, BridgeScopeProvider> providers = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, MethodClassRegistry> registries = new ConcurrentHashMap<>();

    public static Map<String, Class<? extends JsEventHandler>> lookupTypes(BridgeRuntime bridgeRuntime, String name) {
        // The map is read twice, so the second null check covers an entry removed between the
        // reads.
        if (registries.get(name) != null) {
            MethodClassRegistry methodClassRegistry = registries.get(name);
            if (methodClassRegistry != null) {
                // NONE never maps to handler classes, whatever the registry holds.
                if (bridgeRuntime != BridgeRuntime.NONE) {
                    return methodClassRegistry.scopeMethods.get(bridgeRuntime);
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
