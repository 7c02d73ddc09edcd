/*
 * Singleton mapper that turns a String file key into a CacheSizeInfo by looking the key up through
 * PlayerMonitor.helper.LD.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import app.feed.CacheInfo;
import common.CacheSizeInfo;
import app.feed.PlayerMonitor;
import common.PreloadMapper;

/**
 * Maps a file key to its cache info; a missing entry gives zero sizes.
 */
public final class PreloadCacheInfoMapper implements PreloadMapper {
    public static final PreloadCacheInfoMapper INSTANCE = new PreloadCacheInfoMapper();

    @Override
    public final Object apply(final Object obj) {
        // The input must be a String; any other type throws ClassCastException.
        String str = (String) obj;
        CacheInfo cacheInfo = PlayerMonitor.helper.LD(str);
        long j = 0L;
        if (cacheInfo == null) {
            return new CacheSizeInfo(str, j, j);
        }
        // The total size is passed before the cached size, matching the argument order of the zero
        // case above.
        return new CacheSizeInfo(str, cacheInfo.totalSize, cacheInfo.cachedSize);
    }
}
