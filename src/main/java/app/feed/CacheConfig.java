package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import java.util.ArrayList;

/**
 * 管理缓存配置的懒加载和策略选择。
 */
public final class CacheConfig {
    public static final LazyValue3 enableCache = LazyFactory.create(StringTable.get(404));
    public static final LazyValue3 cacheList = LazyFactory.create(LazyMode.NONE, StringTable.get(403));

    public static boolean isCacheEnabled() {
        if ((Boolean) FeatureSettingHolderA.VALUE.getValue()) {
            return true;
        }
        return false;
    }

    public static boolean isCacheSwitchOn() {
        // Only the exact value 1 counts as on.
        return ((Number) CacheSwitchSetting.VALUE.getValue()).intValue() == 1;
    }

    public static boolean isNewCacheEnabled() {
        return ((Number) NewCacheSetting.VALUE.getValue()).intValue() == 1;
    }

    /**
     * A missing service or config, or any Throwable from the lookup, yields false.
     */
    public static boolean isSimkitCacheReady() {
        boolean ready = false;
        try {
            SimKitApi service = SimKitServiceLocator.get();
            if (service != null) {
                SimKitConfig config = service.getConfig();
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
     * value, including 3, gives FeedCacheManager3.
     */
    public static FeedLoadListener getCacheStrategy() {
        int value = IntSettingHolder.getIntValue();
        if (value != -1) {
            if (value != 1) {
                if (value != 3) return FeedCacheManager3.INSTANCE;
                return FeedCacheManager3.INSTANCE;
            }
            return FeedCacheManager.INSTANCE;
        }
        return new FeedCacheDefaults();
    }
}
