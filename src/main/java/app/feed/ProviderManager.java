/*
 * Keeps one ModelRegistry per registry name, creates it on first registration, and routes lookups
 * and registrations to it by name.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderManager {
    public boolean global;
    public BridgeModelRegistryContext config;
    public final ConcurrentHashMap<String, ModelRegistry> registries;

    public ProviderManager() {
        // allocated but never stored
        new ConcurrentHashMap<>();
        registries = new ConcurrentHashMap<String, ModelRegistry>();
    }

    /**
     * An unknown name returns null; a null name throws, because ConcurrentHashMap rejects null
     * keys.
     */
    public final Class<? extends ParamModel> findClass(BridgePlatformType platformType2, String str, String str2) {
        if (registries.get(str2) == null) {
            return null;
        } else {
            ModelRegistry registry = registries.get(str2);
            return registry != null ? registry.findClass(platformType2, str) : null;
        }
    }

    public final void register(Class<? extends ParamModel> cls, BridgePlatformType platformType2, String str) {
        // A null class is ignored, and no registry is created for it.
        if (cls != null) {
            if (registries.get(str) == null) {
                // putIfAbsent followed by a fresh get lets racing callers share one instance; the
                // new registry copies global and config as they are at that moment, and while
                // unset these are false and null, so it resolves names through the default
                // registry.
                registries.putIfAbsent(str, new ModelRegistry(global, config));
            }
            ModelRegistry registry = registries.get(str);
            if (registry != null) {
                registry.register(cls, platformType2);
            }

        }
    }
}
