/*
 * Builds a cache-report parameter map on each call(). For the T_FEED feed type it first records a
 * 0/1 cache flag and the URL type. It then overlays the config source's backup map for the play
 * key. The constructor sets the fields once, and only call() reads them.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import app.feed.CacheInfo;
import app.feed.SimPlayerFeedType;
import app.feed.PlayerConfigSource;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CacheMapCallable implements Callable {
    public final SimPlayerFeedType feedType;
    public final int cacheCount;
    public final CacheInfo cacheInfo;
    public final PlayerConfigSource configSource;
    public final String playKey;

    public CacheMapCallable(SimPlayerFeedType feedType,
                            int cacheCount,
                            CacheInfo cacheInfo,
                            PlayerConfigSource configSource, String playKey) {
        this.feedType = feedType;
        this.cacheCount = cacheCount;
        this.cacheInfo = cacheInfo;
        this.configSource = configSource;
        this.playKey = playKey;
    }


    @Override
    public final Object call() {
        final HashMap cacheParam = new HashMap();

        if (SimPlayerFeedType.T_FEED == feedType) {
            // A cacheCount of 3 gives 1. A count of 0 or any negative count gives 0.
            cacheParam.put("is_cache", cacheCount > 0 ? 1 : 0);
            // A missing CacheInfo is reported as -1, so a T_FEED map always carries url_type.
            cacheParam.put("url_type", cacheInfo == null ? -1 : cacheInfo.urlType);
        }
        if (configSource != null) {
            HashMap<String, Object> backup = configSource.getBackupMap(playKey);
            if (backup != null && !backup.isEmpty()) {
                // Backup entries are copied after the T_FEED keys, so a backup holding is_cache or
                // url_type replaces the values set above.
                cacheParam.putAll(backup);
            }
        }
        return cacheParam;
    }
}
