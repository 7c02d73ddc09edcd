/*
 * Records reuse of cached videos in three copy-on-write id lists. pendingVideos and queuedVideos
 * supply preloadPendingVideos, while processedVideos makes preload act once per id. preload raises
 * the item's usage count and, when FeedCacheHelper confirms the item, stores its id under a reuse
 * source chosen by category. Each entry point in the class that does the work is gated on
 * CacheConfig.isNewCacheEnabled.
 */
package app.feed;

import Y.ARunnableS1S1000000_1;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 处理已缓存视频的复用记录。
 */
public final class VideoCacheManager {
    public static volatile CopyOnWriteArrayList<String> pendingVideos = new CopyOnWriteArrayList<>();
    public static volatile CopyOnWriteArrayList<String> queuedVideos = new CopyOnWriteArrayList<>();
    public static volatile CopyOnWriteArrayList<String> processedVideos = new CopyOnWriteArrayList<>();

    public static void preloadPendingVideos() {
        if (!CacheConfig.isNewCacheEnabled()) return;
        // An id present in both lists is handled only once, because preload checks
        // processedVideos.
        for (String videoId : pendingVideos) {
            preload(videoId);
        }
        for (String videoId : queuedVideos) {
            preload(videoId);
        }
    }

    public static void enqueue(final String videoId) {
        // addIfAbsent makes enqueue a no-op for an id that is already queued, so the background
        // task is submitted once per id.
        if (!queuedVideos.addIfAbsent(videoId)) return;
        ThreadPools.getExecutor().execute(new ARunnableS1S1000000_1(videoId, 0));
    }

    public static void preload(String videoId) {
        if (!CacheConfig.isNewCacheEnabled()) return;
        // The id is marked before the work, so if anything below fails the id stays marked and is
        // not retried.
        if (!processedVideos.addIfAbsent(videoId)) return;

        VideoCacheItem item = FeedCacheHelper.queryByAwemeId(videoId);
        boolean dedupResult = false;
        if (item != null) {
            int useCount = item.usageCount;
            // The count goes up by one and restarts at 1 for zero, negative or overflowing counts;
            // e.g. 5 becomes 6, and Integer.MAX_VALUE wraps negative and so becomes 1.
            if (useCount > 0) {
                int n = useCount + 1;
                item.usageCount = (n <= 0) ? 1 : n;
            } else {
                item.usageCount = 1;
            }
            dedupResult = FeedCacheHelper.checkItemExists(item);
        }

        if (dedupResult) {
            String category = FeedCacheHelper.getItemCategory(videoId);
            if (category != null) {
                // feed_cache ids go to mp4_download_reuse and mdl_download ids to
                // mdl_download_reuse; ads_download ends preload at once, skipping the pending
                // check, and other categories fall through to it.
                switch (category) {
                    case "feed_cache":
                        FeedCacheHelper.addStoredId(videoId, "mp4_download_reuse");
                        break;
                    case "mdl_download":
                        FeedCacheHelper.addStoredId(videoId, "mdl_download_reuse");
                        break;
                    case "ads_download":
                        return;
                }
            }
        }

        // For pending ids, each reuse source whose stored id list contains the id is passed with
        // it to isSourceEnabled.
        if (pendingVideos.contains(videoId)) {
            ArrayList<String> mp4List = FeedCacheUtils.splitToList(FeedCacheHelper.readStoredIds("mp4_download_reuse"));
            ArrayList<String> mdlList = FeedCacheUtils.splitToList(FeedCacheHelper.readStoredIds("mdl_download_reuse"));
            if (mp4List.contains(videoId)) {
                FeedCacheHelper.isSourceEnabled(videoId, "mp4_download_reuse");
            }
            if (mdlList.contains(videoId)) {
                FeedCacheHelper.isSourceEnabled(videoId, "mdl_download_reuse");
            }
        }
    }
}
