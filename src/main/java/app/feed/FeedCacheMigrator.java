/*
 * For each cache entry under the mp4_reuse source, calls FeedCacheHelper.isSourceEnabled with
 * mp4_download_reuse. It then stores version 2 in Keva, so the step runs only once.
 */
package app.feed;

import java.util.ArrayList;

/**
 * 缓存版本升级：把 mp4_reuse 的缓存项迁移到 mp4_download_reuse。
 */
public final class FeedCacheMigrator {
    public static final FeedCacheMigrator INSTANCE = new FeedCacheMigrator();

    public final synchronized void migrateCacheVersion() {
        // Any error is swallowed; if it happens before storeInt, the stored version stays below 2
        // and the next call retries.
        try {
            int persisted = FeedCacheStore.getKeva().getInt("key_feed_cache_update_version_code", 1);
            if (persisted >= 2) {
                return;
            }

            int version = persisted;
            // Steps the version up to 2, running each upgrade on the way: a stored 1 runs the
            // mp4_reuse step, writes 2, then stops.
            while (true) {
                if (version == 1) {
                    ArrayList<String> sources = MutableListUtils.toArrayList(new String[]{"mp4_reuse"});
                    ArrayList<VideoCacheItem> old = (ArrayList<VideoCacheItem>) FeedCacheHelper
                            .queryCache(new FeedCacheDaoParams(sources, 1, -1, 1, false, 0, 0, 0, false, null, null, true,
                                    16352))
                            .data;
                    if (old != null && !old.isEmpty()) {
                        for (VideoCacheItem item : old) {
                            String videoId = item.id;
                            FeedCacheHelper.isSourceEnabled(videoId, "mp4_download_reuse");
                        }
                    }
                    FeedCacheStore.getKeva().storeInt("key_feed_cache_update_version_code", 2);
                }
                if (version >= 2) {
                    break;
                }
                version++;
            }
        } catch (Throwable ignored) {
        }
    }
}
