package com.ss.android.ugc.aweme.bullet.prefetch;

import android.net.Uri;

import com.ss.android.ugc.aweme.spark.api.ILynxPrefetchService;

/**
 * Stand-in for the outside Lynx engine's data prefetch: pages load their data themselves once
 * open, so nothing is fetched ahead.
 */
public final class LynxPrefetchServiceImpl implements ILynxPrefetchService {
    private static final LynxPrefetchServiceImpl INSTANCE = new LynxPrefetchServiceImpl();

    /** Hands out the service prefetch requests are sent through (a RequestMethod or XRequestMethod). */
    public interface RequestProvider {
        Object getRequestService();
    }

    /** The urls prefetched for each scene; none are configured, so no scene prefetches. */
    public java.util.Map<String, java.util.List<String>> sceneUrls = new java.util.concurrent.ConcurrentHashMap<>();

    /** Where prefetch requests go; by default there is no request service (null). */
    public RequestProvider requestProvider = () -> null;

    public static LynxPrefetchServiceImpl getService() {
        return INSTANCE;
    }

    @Override
    public void prefetch(Uri uri) {
    }
}
