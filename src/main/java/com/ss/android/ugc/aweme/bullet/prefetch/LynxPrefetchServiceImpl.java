package com.ss.android.ugc.aweme.bullet.prefetch;

import android.net.Uri;

import com.ss.android.ugc.aweme.spark.api.ILynxPrefetchService;

/**
 * Stand-in for the outside Lynx engine's data prefetch: pages load their data themselves once
 * open, so nothing is fetched ahead.
 */
public final class LynxPrefetchServiceImpl implements ILynxPrefetchService {
    private static final LynxPrefetchServiceImpl INSTANCE = new LynxPrefetchServiceImpl();

    public static LynxPrefetchServiceImpl getService() {
        return INSTANCE;
    }

    @Override
    public void prefetch(Uri uri) {
    }
}
