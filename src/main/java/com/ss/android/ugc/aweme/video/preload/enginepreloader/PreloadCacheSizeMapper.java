package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import common.CacheSizeInfo;
import app.feed.LockStrategy;
import app.feed.PlayerMonitor;
import common.PreloadMapper;

import com.ss.mediakit.medialoader.AVMDLDataLoader;
import com.ss.ttvideoengine.DataLoaderHelper;

/**
 * Maps a file key to its cached size from the data loader. The size is only queried while
 * {@code helper.LC} is 0; missing loaders, non-positive sizes and errors leave it at 0.
 */
public final class PreloadCacheSizeMapper implements PreloadMapper {
    public static final PreloadCacheSizeMapper INSTANCE = new PreloadCacheSizeMapper();

    @Override
    public final Object apply(final Object obj) {
        String str = (String) obj;
        DataLoaderHelper helper = PlayerMonitor.helper;
        long j = 0L;
        // When LC is nonzero, the data loader is not touched and the result carries a size of 0.
        if (helper.LC == 0) {
            helper.LIII.L(LockStrategy.DATA_LOADER);
            // Throwable is caught so that the LBL call below always follows the L call, even if
            // the query throws.
            try {
                AVMDLDataLoader loader = helper.LFF;
                if (loader != null) {
                    long cacheSize = loader.quickQueryCacheSize(str);
                    // A zero or negative size from the query is reported as 0.
                    if (cacheSize > 0L) {
                        j = cacheSize;
                    }
                }
            } catch (Throwable th2) {
            }
            helper.LIII.LBL(LockStrategy.DATA_LOADER);
        }
        // The middle value is always 0 here. For example, a query returning 4096 gives (key, 0,
        // 4096).
        return new CacheSizeInfo(str, 0L, j);
    }
}
