/*
 * Holds the static caching state and the helpers that FeedCacheFillTask calls. startCache launches
 * a fill task on the thread pool only while state is NOT_CACHING. While state is CACHING_ADS, it
 * sets adsCaching so the running task's finally block starts another run. cacheFeedItems and
 * logCacheEvent wrap feed requests in request and response events tagged with the foreground flag.
 * pruneCacheAndCount trims cached items and returns how many new feed videos may be fetched.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static caching state shared by startCache and FeedCacheFillTask. The fields are volatile because
 * they are written and read on different threads.
 */
public final class FeedCacheManager {
    /**
     * startCache sets this on each launch, and logCacheEvent and isCachingAllowed read it.
     */
    public static volatile boolean foreground;
    public static volatile boolean adsCaching;
    public static volatile boolean adsFlag;
    public static volatile int state = CachingMode.NOT_CACHING;
    public static final LazyFactoryValue keva = LazyFactory.create(LazyMode.NONE, StringTable.get(407));
    /** How many feed videos the cache may hold. */
    private static final LazyValue<Integer> maxFeedVideos =
            LazyFactory.create(() -> SettingsManager.getInt("feed_cache_num_of_mp4_save", 0));

    /**
     * The lazy value is created on first call and cast to Keva.
     */
    public static Keva getKeva() {
        return (Keva) keva.getValue();
    }

    /**
     * A count of zero or less returns null with no events logged. A failed fetch also returns
     * null, but after logging an error event. A fetch with no aweme list logs cache_num -1.
     */
    public static FeedItemList cacheFeedItems(int count) {
        if (count <= 0) {
            return null;
        }
        Map<String, String> logParams = new LinkedHashMap<>();
        logParams.put("is_success", "1");
        logCacheEvent("cache_feed_request", logParams);
        FeedItemList list = null;
        Integer errorCode = null;
        int cacheNum = -1;
        String errorMsg = "";
        try {
            list = FeedCacheUtils.fetchRecommendFeed(count);
            if (list != null) {
                List<Aweme> awemes = list.getAwemeList();
                if (awemes != null) {
                    cacheNum = awemes.size();
                }
            }
        } catch (Throwable error) {
            errorCode = RequestErrorCodes.codeOf(error, null);
            errorMsg = String.valueOf(error.getMessage());
        }
        Map<String, String> resultParams = new LinkedHashMap<>();
        if (errorCode == null) {
            resultParams.put("is_success", "1");
            resultParams.put("cache_num", String.valueOf(cacheNum));
        } else {
            resultParams.put("is_success", "0");
            resultParams.put("errorCode", String.valueOf(errorCode.intValue()));
            resultParams.put("error_msg", errorMsg);
        }
        logCacheEvent("cache_feed_request_response", resultParams);
        return list;
    }

    public static void logCacheEvent(String eventName, Map<String, String> extraParams) {
        // The caller's map is changed in place, so it must be mutable. An is_foreground key
        // already in it is overwritten.
        extraParams.put("is_foreground", FeedCacheManager.foreground ? "1" : "0");
        FeedCacheUtils.reportEvent(eventName, extraParams);
    }

    public static void startCache(boolean isForeground, boolean isAds) {
        // Any other state value makes the call a no-op.
        if (state == CachingMode.NOT_CACHING) {
            // A feed launch clears a pending restart request, while an ads launch leaves it set.
            if (!isAds) {
                adsCaching = false;
            }
            foreground = isForeground;
            ThreadPools.getExecutor().execute(new FeedCacheFillTask(isAds, isForeground));
        } else if (state == CachingMode.CACHING_ADS) {
            // A task is running: remember to restart once it finishes
            adsCaching = true;
            adsFlag = isForeground;
        }
    }

    public static boolean isCachingAllowed() {
        // Returns true only when the run was started in the foreground and
        // ActivityTracker.background is set.
        return foreground && ActivityTracker.background;
    }

    public static int pruneCacheAndCount() {
        int maxVideos = maxFeedVideos.getValue();
        // remaining is the configured limit minus the feed items reuseCacheItems reports. For
        // example, a limit of 10 with 6 reused gives 4.
        int remaining = maxVideos - FeedCacheHelper.INSTANCE.reuseCacheItems(CacheTypes.feedTypes, maxVideos, false, new ArrayList<String>());
        int reusedCount = FeedCacheHelper.INSTANCE.reuseCacheItems(CacheTypes.reuseTypes, remaining, true, new ArrayList<String>());
        ArrayList<String> recentMdlIds = new ArrayList<>();
        for (Map.Entry<String, VideoDownloadInfo> entry : DownloadCacheManager.downloadTasks.entrySet()) {
            // Only non-ad MDL downloads enqueued within the timeout are counted, and each one uses
            // a free slot.
            if (entry.getValue().status == VideoCacheDownloadStatus.MDL_DOWNLOADING
                    && System.currentTimeMillis() - entry.getValue().enqueueTime <= DownloadCacheManager.getTimeoutMillis()
                    && !entry.getValue().isAd) {
                recentMdlIds.add(entry.getKey());
            }
        }
        ArrayList<String> activeDownloadIds = DownloadCacheManager.getNonAdDownloadingIds();
        int recentCount = recentMdlIds.size();
        // mdl_downloading items get what is left after the reused items, with the active non-ad
        // download ids passed as the last argument. For example, remaining 4 with reusedCount 1
        // passes 3.
        FeedCacheHelper.INSTANCE.reuseCacheItems(MutableListUtils.newArrayList("mdl_downloading"), remaining - reusedCount, true, activeDownloadIds);
        int settingLimit = FeedSettingsAccessor.getIntValueOne();
        FeedCacheHelper.INSTANCE.reuseCacheItems(MutableListUtils.newArrayList("mdl_cache"), settingLimit, false, new ArrayList<String>());
        // reusedCount is not subtracted here, only recent MDL downloads. For example, a limit of
        // 10, 6 feed items and 2 recent downloads returns 2. The result may be negative, and
        // callers treat zero or less as nothing to fetch.
        return remaining - recentCount;
    }
}
