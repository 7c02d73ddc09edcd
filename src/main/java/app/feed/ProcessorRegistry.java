/*
 * Finds and caches ParamModel instances per platform type and method name. getProcessor checks the
 * cache for the requested platform, then the ALL cache; on a miss it resolves the class from its
 * lazily built ProviderManager, then from ModelRegistrar.registry, creates an instance and caches
 * it under the requested platform.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class ProcessorRegistry {
    public final ConcurrentHashMap<BridgePlatformType, ConcurrentHashMap<String, ParamModel>> cacheByScope = new ConcurrentHashMap<>();
    /**
     * The ProviderManager is built on the first getConfig call, by DefaultConfigFactory, with its
     * global flag set.
     */
    public final LazyFactoryValue lazyConfig = LazyFactory.of(new DefaultConfigFactory());

    public final ProviderManager getConfig() {
        return (ProviderManager)this.lazyConfig.getValue();
    }

    public final ParamModel getProcessor(String name, BridgePlatformType platformType) {
        try {
            ConcurrentHashMap<String, ParamModel> cache = this.cacheByScope.get(platformType);
            
            if (cache != null) {
                ParamModel processor = cache.get(name);
                if (processor != null) {
                    return processor;
                }
            }
            
            // An ALL entry serves every platform, but a platform-specific entry found above wins
            // over it.
            cache = this.cacheByScope.get(BridgePlatformType.ALL);
            
            if (cache != null) {
                ParamModel processor = cache.get(name);
                if (processor != null) {
                    return processor;
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
        
        // Both lookups pass "DEFAULT" as the third argument, and the local config is tried before
        // the shared registrar.
        Class<?> processorClass = this.getConfig().findClass(platformType, name, "DEFAULT");

        if (processorClass == null) {
            processorClass = ModelRegistrar.registry.findClass(platformType, name, "DEFAULT");
        }
        
        if (processorClass == null) {
            return null;
        }
        
        try {
            // The new instance is cached under the requested platform, not ALL; for example "foo"
            // first built for Worker is not reused by a call under another platform type, which
            // checks only its own cache and ALL.
            ParamModel newProcessor = (ParamModel)processorClass.newInstance();
            ConcurrentHashMap<String, ParamModel> targetCache = this.cacheByScope.get(platformType);
            
            if (targetCache == null) {
                this.cacheByScope.put(platformType, new ConcurrentHashMap<>());
                targetCache = this.cacheByScope.get(platformType);
            }
            
            targetCache.put(name, newProcessor);
            return newProcessor;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
