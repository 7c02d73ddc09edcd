/*
 * Holds lazily read feed-cache switches and picks which FeedLoadListener serves as the cache
 * strategy. Each switch is a lazy holder that reads its setting only when first asked through the
 * boolean and list helpers. getCacheStrategy reads its own int setting on every call. The methods
 * share no mutable state.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;

import java.util.ArrayList;

/**
 * 管理缓存配置的懒加载和策略选择。
 */
public final class CacheConfig {
    /**
     * The values of these holders are cast to Boolean and ArrayList<String> by
     * isFeedCacheLazyEnabled and getCacheIdList, so a holder that yields another type makes those
     * casts throw ClassCastException.
     */
    public static final LazyFactoryValue enableCache = LazyFactory.create(StringTable.get(404));
    public static final LazyFactoryValue cacheList = LazyFactory.create(LazyMode.NONE, StringTable.get(403));
    /** Switch of the mdl_cache source. */
    private static final LazyValue<Integer> cacheSwitch =
            LazyFactory.create(() -> LayeredConfigManager.getInt(false, "feed_cache_ultra_lite_mdl_copy", 0));
    /** Switch of the reuse sources (mp4_download_reuse, mdl_download_reuse). */
    private static final LazyValue<Integer> newCache =
            LazyFactory.create(() -> LayeredConfigManager.getInt(false, "feed_cache_ultra_lite_mp4_reuse", 0));

    public static boolean isCacheEnabled() {
        // The result depends only on FeatureSettingHolderA.value, not on the lazy switches in this
        // class; the unboxing cast throws if that value is null.
        if ((Boolean) FeatureSettingHolderA.value.getValue()) {
            return true;
        }
        return false;
    }

    public static boolean isCacheSwitchOn() {
        // Only the exact value 1 counts as on; the default 0 and any other number read as off,
        // e.g. 2 gives false.
        return cacheSwitch.getValue() == 1;
    }

    public static boolean isNewCacheEnabled() {
        return newCache.getValue() == 1;
    }

    public static boolean isSimkitCacheReady() {
        boolean ready = false;
        // A null service, a null preload config and any Throwable raised while looking them up all
        // give false.
        try {
            SimKitApi service = SimKitServiceLocator.get();
            if (service != null) {
                IVideoPreloadConfig config = service.getSimKitConfig().getPreloadConfig();
                if (config != null) {
                    ready = config.isCacheEnabled();
                }
            }
        } catch (Throwable e) {
        }
        return ready;
    }

    public static boolean isFeedCacheLazyEnabled() {
        return (Boolean) enableCache.getValue();
    }

    public static ArrayList<String> getCacheIdList() {
        return (ArrayList<String>) cacheList.getValue();
    }

    /**
     * -1 gives a new FeedCacheDefaults on every call, 1 gives FeedCacheManager, and every other
     * value, including 3, gives PreloadingFeedCacheManager.
     */
    public static FeedLoadListener getCacheStrategy() {
        // For example, both 3 and 7 reach PreloadingFeedCacheManager.INSTANCE, a value of 1
        // returns ColdBootFeedCacheManager.INSTANCE, and only -1 allocates a fresh
        // FeedCacheDefaults.
        int value = IntSettingHolder.getIntValue();
        if (value != -1) {
            if (value != 1) {
                if (value != 3) return PreloadingFeedCacheManager.INSTANCE;
                return PreloadingFeedCacheManager.INSTANCE;
            }
            return ColdBootFeedCacheManager.INSTANCE;
        }
        return new FeedCacheDefaults();
    }
}
