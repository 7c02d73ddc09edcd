/*
 * Loads one page of cached recommended feed while holding a single lock. It tries the feed_cache
 * source first and falls back to the mp4_download_reuse and mdl_cache sources. Static flags
 * remember across calls which sources came up empty and whether loading is still allowed, so once
 * nothing is found every later call returns null at once. Ids already served, from
 * preloadedAwemeIds and cachedAwemeIds, are passed to each query as alreadyLoadedIds. Each call
 * that gets past canLoad reports a feed_cache_loadmore_load event.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.ArrayList;

/**
 * 负责从缓存源加载推荐流数据。
 */
public final class RecommendFeedCacheLoader {
    public static volatile boolean hasLoadedCache;
    public static volatile ArrayList<String> cachedAwemeIds = new ArrayList<>();
    public static volatile ArrayList<String> preloadedAwemeIds = new ArrayList<>();
    public static volatile Object lock = new Object();
    /**
     * canLoad turns false after the first call that finds nothing, and this class never sets it
     * back to true.
     */
    public static boolean canLoad = true;
    public static boolean cacheExpired;
    public static volatile boolean hasMore;
    public static boolean useFeedCacheSource = true;
    public static boolean useDownloadSource = true;
    public static int loadCount;

    public static FeedItemList loadFeedCache() {
        synchronized (RecommendFeedCacheLoader.lock) {
            if (!RecommendFeedCacheLoader.canLoad) {
                return null;
            }

            // Both queries write into this same result, and that is what the emptiness checks
            // inspect.
            FeedItemList result = FeedCacheUtils.createEmptyFeedList();
            // -1 means the source was not queried or did not fail; otherwise the response code is
            // recorded for the report.
            int fromCacheDb = -1;
            int fromDownload = -1;
            int fromCount = 0;
            // A fresh copy per call, so later additions to the shared id lists do not change this
            // call's exclusions.
            ArrayList<String> alreadyLoadedIds = new ArrayList<>();
            alreadyLoadedIds.addAll(RecommendFeedCacheLoader.preloadedAwemeIds);
            alreadyLoadedIds.addAll(RecommendFeedCacheLoader.cachedAwemeIds);

            boolean foundCache = false;

            // --- Source 1: feed_cache ---
            if (RecommendFeedCacheLoader.useFeedCacheSource) {
                ArrayList<String> loadedIds1 = new ArrayList<>();
                FeedCacheDaoParams params1 = new FeedCacheDaoParams(
                        MutableListUtils.of(new String[]{"feed_cache"}),
                        1, 0, -1, true, true, result, 2, 1, 2, true, loadedIds1, alreadyLoadedIds, false);
                CacheResponse fromCacheResponse = FeedCacheHelper.queryCache(params1);
                if (fromCacheResponse.success) {
                    java.util.List<Aweme> items = result.getItems();
                    if (items != null && !items.isEmpty()) {
                        foundCache = true;
                        RecommendFeedCacheLoader.cachedAwemeIds.addAll(loadedIds1);
                        RecommendFeedCacheLoader.hasLoadedCache = true;
                    }
                }
                // A miss disables feed_cache for all later calls; code 7 also sets cacheExpired,
                // which changes the fallback source's filter argument.
                if (!foundCache) {
                    fromCacheDb = fromCacheResponse.code;
                    if (fromCacheDb == 7) {
                        RecommendFeedCacheLoader.cacheExpired = true;
                    }
                    RecommendFeedCacheLoader.useFeedCacheSource = false;
                }
            }

            // --- Source 2: download / mdl_cache，仅在 feed_cache 未命中时查询 ---
            if (!foundCache && RecommendFeedCacheLoader.useDownloadSource) {
                ArrayList<String> loadedIds2 = new ArrayList<>();
                // The filter argument is 0 after expiry, else 2; after expiry the report's
                // error_code shows 7 even on calls that skip feed_cache.
                int filterParam = RecommendFeedCacheLoader.cacheExpired ? 0 : 2;
                if (RecommendFeedCacheLoader.cacheExpired) {
                    fromCacheDb = 7;
                }
                FeedCacheDaoParams params2 = new FeedCacheDaoParams(
                        MutableListUtils.of(new String[]{"mp4_download_reuse", "mdl_cache"}),
                        1, -1, -1, true, true, result, 2, 1, filterParam, true, loadedIds2, alreadyLoadedIds, false);
                CacheResponse fromDownloadResponse = FeedCacheHelper.queryCache(params2);
                if (fromDownloadResponse.success) {
                    java.util.List<Aweme> items = result.getItems();
                    if (items != null && !items.isEmpty()) {
                        foundCache = true;
                        RecommendFeedCacheLoader.cachedAwemeIds.addAll(loadedIds2);
                        // Only the fallback sets hasMore, cache_num and loadCount, so a feed_cache
                        // hit reports cache_num 0, while the first fallback hit reports index 1
                        // and cache_num equal to the page size.
                        RecommendFeedCacheLoader.hasMore = true;
                        RecommendFeedCacheLoader.hasLoadedCache = true;
                        fromCount = result.getItems().size();
                        RecommendFeedCacheLoader.loadCount++;
                    } else {
                        fromDownload = fromDownloadResponse.code;
                        RecommendFeedCacheLoader.useDownloadSource = false;
                    }
                } else {
                    fromDownload = fromDownloadResponse.code;
                    RecommendFeedCacheLoader.useDownloadSource = false;
                }
            }

            // --- Report ---
            int loadNumber = RecommendFeedCacheLoader.loadCount;
            java.util.Map<String, String> reportMap = new java.util.LinkedHashMap();
            reportMap.put("is_success", foundCache ? "1" : "0");
            reportMap.put("cache_num", String.valueOf(fromCount));
            reportMap.put("error_code", String.valueOf(fromCacheDb));
            reportMap.put("error_code_v2", String.valueOf(fromDownload));
            reportMap.put("index", String.valueOf(loadNumber));
            FeedCacheUtils.reportEvent("feed_cache_loadmore_load", reportMap);

            // A call where both sources miss disables loading for good; the event has already been
            // reported by then.
            if (!foundCache) {
                RecommendFeedCacheLoader.canLoad = false;
                return null;
            }
            return result;
        }
    }

    /**
     * Does nothing unless FeedLoadScheduler's feature switch is on; otherwise the awemes are
     * handed to an asynchronous task with zero delay.
     */
    public static void preloadAwemes(java.util.List<Aweme> awemes) {
        if (!FeedLoadScheduler.isFeatureEnabled()) return;
        FeedCacheUtils.executeAsync(0L, new LazyInitializer(awemes, 371));
    }
}
