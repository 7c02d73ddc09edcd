/*
 * Sends load and resource reports off the calling thread. A load report strips the query from the
 * URL and queues a GeckoLoadReport on the IO executor. It queues a second callable on the app-log
 * executor only when ResourceLoaderSample.sampleRateFallback is true.
 */
package app.feed;

import Y.ACallableS0S1100000_1;
import Y.ACallableS0S3300000_1;

import android.net.Uri;

public final class ResourceUtils {
    public static final void reportPageView(String url, String scene) {
        // A page view is a load report with channel "pv", warmup false and no hit flag or
        // duration.
        reportLoad(url, false, null, scene, "pv", null);
    }

    public static final void reportPreload(String url, String scene, String channel, Boolean isHit, Boolean isWarmup, Long duration) {
        // Moves its arguments into reportLoad's order, with the warmup flag before the hit flag.
        reportLoad(url, isWarmup, isHit, scene, channel, duration);
    }

    public static final void reportLoad(String url, Boolean isWarmup, Boolean isHit, String scene, String channel, Long duration) {
        String pathWithoutQuery = getPathWithoutQuery(url);
        TaskExecutor.call(new GeckoLoadReport(pathWithoutQuery, scene, channel, isWarmup, isHit), ThreadPools.getIoExecutor(), null);
        if (((Boolean) ResourceLoaderSample.sampleRateFallback.getValue()).booleanValue()) {
            TaskExecutor.call(new ACallableS0S3300000_1(channel, isWarmup, isHit, pathWithoutQuery, scene, duration, 0), AppLogEventTracker.getExecutor(), null);
        }
    }

    /**
     * Returns only the URL path with the query dropped, or null for a null URL or when parsing
     * throws.
     */
    public static String getPathWithoutQuery(String url) {
        if (url == null) {
            return null;
        }
        try {
            return Uri.parse(url).buildUpon().clearQuery().build().getPath();
        } catch (Exception unused) {
            return null;
        }
    }

    public static void reportResourceInfo(final ResourceInfo resourceInfo, final String url) {
        TaskExecutor.callInBackground(new ACallableS0S1100000_1(resourceInfo, url, 19));
    }


 }
