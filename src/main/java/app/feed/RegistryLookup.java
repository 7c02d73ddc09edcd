/*
 * Finds a BridgeRegistry by name, falling back to the shared default.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class RegistryLookup {
    public static final ConcurrentHashMap<String, WeakReference<BridgeRegistry>> registries = new ConcurrentHashMap<>();

    /**
     * A null name, an unknown name and a reference the collector has cleared all return
     * DefaultRegistryHolder.defaultRegistry, so callers always get a registry.
     */
    public static BridgeRegistry getRegistry(String str) {
        if (str != null) {
            WeakReference<BridgeRegistry> registryRef = registries.get(str);
            if (registryRef != null) {
                BridgeRegistry registry = registryRef.get();
                if (registry != null) {
                    return registry;
                }
            }

            return DefaultRegistryHolder.defaultRegistry;
        }
        return DefaultRegistryHolder.defaultRegistry;
    }
}
