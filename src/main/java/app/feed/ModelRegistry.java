/*
 * Maps a platform and a resolved name to a model class within one named registry. Names come from
 * a BridgeRegistry: a global instance creates its own, publishes it weakly in RegistryLookup and
 * keeps the strong reference in localRegistry, while a non-global instance asks
 * DefaultRegistryHolder.defaultRegistry. The two-level map is concurrent, and register shares
 * inner maps through putIfAbsent so that concurrent calls land in the same map.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ModelRegistry {
    public final boolean global;
    public final BridgeModelRegistryContext config;
    public final ConcurrentHashMap<BridgePlatformType, ConcurrentHashMap<String, Class<? extends ParamModel>>> classesByPlatform;
    public BridgeRegistry localRegistry;

    public ModelRegistry(boolean isGlobal, BridgeModelRegistryContext bridgeContext3) {
        this.global = isGlobal;
        this.config = bridgeContext3;
        this.classesByPlatform = new ConcurrentHashMap();
        if (isGlobal) {
            BridgeRegistry bridgeRegistry = new BridgeRegistry();
            BridgeModelRegistryContext context = this.config;
            String registryName = context != null ? context.getRegistryName() : null;
            if (registryName != null) {
                // The strong reference stored in localRegistry is what keeps this entry from
                // clearing while this ModelRegistry is alive.
                RegistryLookup.registries.put(registryName, new WeakReference(bridgeRegistry));
            }
            this.localRegistry = bridgeRegistry;
        }
    }

    public final Class<? extends ParamModel> findClass(BridgePlatformType platformType2, String str) {
        // NONE never matches, even when register has stored a class under it.
        if (platformType2 == BridgePlatformType.NONE) {
            return null;
        }
        ConcurrentHashMap<String, Class<? extends ParamModel>> concurrentHashMap = this.classesByPlatform.get(platformType2);
        // ConcurrentHashMap rejects null keys, so a null name throws once the platform has a map.
        return concurrentHashMap != null ? concurrentHashMap.get(str) : null;
    }

    public final void register(Class<? extends ParamModel> cls, BridgePlatformType platformType2) {
        List target;
        if (platformType2 == BridgePlatformType.ALL) {
            // ALL expands only to ALL, WEB, LYNX and RN; SDUI, Worker and NONE are not filled.
            target = MutableListUtils.listOf(new BridgePlatformType[]{BridgePlatformType.ALL, BridgePlatformType.WEB, BridgePlatformType.LYNX, BridgePlatformType.RN});
        } else {
            target = Collections.singletonList(platformType2);
        }

        for (Object next : (List) target) {
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.classesByPlatform.get((BridgePlatformType) next);
            if (concurrentHashMap == null) {
                concurrentHashMap = new ConcurrentHashMap();
            }

            CharSequence filterChain;
            if (!this.global) {
                BridgeRegistry registry = DefaultRegistryHolder.defaultRegistry;
                filterChain = registry != null ? registry.resolveName(cls) : null;
            } else {
                BridgeRegistry external = this.localRegistry;
                filterChain = external != null ? external.resolveName(cls) : null;
            }

            // A null or empty name stores nothing, and a new inner map is published only here, so
            // such a class leaves no entry behind.
            if (filterChain != null && filterChain.length() != 0) {
                ConcurrentHashMap existing = this.classesByPlatform.putIfAbsent((BridgePlatformType) next, concurrentHashMap);
                if (existing != null) {
                    concurrentHashMap = existing;
                }
                // A later class with the same name on the same platform replaces the earlier one;
                // for example, Foo named "x" under ALL gives four entries, so findClass(WEB, "x")
                // returns Foo and findClass(SDUI, "x") returns null.
                concurrentHashMap.put(filterChain, cls);
            }
        }
    }
}
