/*
 * Static registry mapping container ids to weakly held containers, split by container kind, plus a
 * map of weakly held ContainerSession objects. cacheTemplate files a container under the map for
 * its session's kind, findCached reads the primary maps and then the fallback maps, and
 * removeCached drops an id from every map. An entry whose referent has been collected stays in its
 * map until removeCached runs, and lookups then yield null.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模板容器缓存
 * 按容器类型（LYNX、WEB、SDUI）以弱引用缓存容器实例，避免强引用而引发的内存泄漏问题。
 * 线程安全：通过使用 ConcurrentHashMap，确保在多线程环境下也能安全地进行读写操作。
 */

public final class HybridContainerCache {

    /**
     * Lynx 容器缓存（弱引用）
     */
    public static final ConcurrentHashMap<String, WeakReference<HybridContainer>> lynxCache = new ConcurrentHashMap<>();

    /**
     * Web 容器缓存（弱引用）
     */
    public static final ConcurrentHashMap<String, WeakReference<HybridContainer>> webCache = new ConcurrentHashMap<>();

    /**
     * 后备缓存（弱引用），主缓存未命中时查找
     */
    public static final ConcurrentHashMap<String, WeakReference<HybridContainer>> fallbackCache = new ConcurrentHashMap<>();

    /**
     * 后备缓存（弱引用），主缓存未命中时优先查找
     */
    public static final ConcurrentHashMap<String, WeakReference<HybridContainer>> fallbackWebCache = new ConcurrentHashMap<>();

    /**
     * SDUI 容器缓存（弱引用）
     */
    public static final ConcurrentHashMap<String, WeakReference<HybridContainer>> sduiCache = new ConcurrentHashMap<>();

    /**
     * 容器会话缓存（弱引用）
     */
    public static final ConcurrentHashMap<String, WeakReference<ContainerSession>> resourceCache = new ConcurrentHashMap<>();

    /**
     * cacheTemplate and removeCached are instance methods, reached through this INSTANCE; the
     * others are static.
     */
    public static final HybridContainerCache INSTANCE = new HybridContainerCache();

    /**
     * ConcurrentHashMap rejects null keys, so a null containerId throws NullPointerException here
     * and in every other method that takes an id.
     */
    public static HybridContainer findCached(String containerId) {
        HybridContainer hybridContainer = null;

        // 先从现有缓存查找
        if (webCache.get(containerId) != null) {
            // The primary map is picked by whether it has an entry, not by whether the referent is
            // alive: a cleared reference in webCache means lynxCache and sduiCache are never
            // consulted and the search moves on to the fallback maps.
            WeakReference<HybridContainer> weakRef = webCache.get(containerId);
            if (weakRef != null) hybridContainer = weakRef.get();
        } else if (lynxCache.get(containerId) != null) {
            WeakReference<HybridContainer> weakRef = lynxCache.get(containerId);
            if (weakRef != null) hybridContainer = weakRef.get();
        } else {
            WeakReference<HybridContainer> weakRef = sduiCache.get(containerId);
            if (weakRef != null) hybridContainer = weakRef.get();
        }

        if (hybridContainer != null) {
            return hybridContainer;
        }

        // 再从后备缓存查找
        if (fallbackWebCache.get(containerId) != null) {
            // Same rule as above: any entry in fallbackWebCache, even a cleared one, hides
            // fallbackCache.
            WeakReference<HybridContainer> weakRef = fallbackWebCache.get(containerId);
            if (weakRef == null) return null;
            hybridContainer = weakRef.get();
        } else {
            WeakReference<HybridContainer> weakRef = fallbackCache.get(containerId);
            if (weakRef == null) return null;
            hybridContainer = weakRef.get();
        }

        return hybridContainer;
    }

    public static void cacheResource(ContainerSession pageContext) {
        resourceCache.put(pageContext.containerId, new WeakReference<>(pageContext));
    }

    public static Map<String, WeakReference<HybridContainer>> getMergedCache() {
        // Merges lynxCache with fallbackCache through MapUtils.merge; webCache and sduiCache are
        // left out.
        return MapUtils.merge(lynxCache,fallbackCache);
    }

    /**
     * Nothing is cached when the session or its kind is null. This method never writes the
     * fallback maps; in this class only removeCached touches them.
     */
    public final void cacheTemplate(HybridContainer container) {
        String id = container.getPageContext().containerId;
        HybridRequestHolder session = container.getPageContext().hybridSession;

        if (session == null) return;
        HybridContainerKind type = session.getType();
        if (type == null) return;

        switch (type) {
            case LYNX -> lynxCache.put(id, new WeakReference<>(container));
            case WEB -> webCache.put(id, new WeakReference<>(container));
            case SDUI -> sduiCache.put(id, new WeakReference<>(container));
        }
    }

    public final void removeCached(String containerId) {
        lynxCache.remove(containerId);
        webCache.remove(containerId);
        fallbackCache.remove(containerId);
        fallbackWebCache.remove(containerId);
        sduiCache.remove(containerId);
        resourceCache.remove(containerId);
    }
}
