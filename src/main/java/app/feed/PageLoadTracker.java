/*
 * Keeps per-context page-load timestamps in three maps keyed by the context's hash code, and
 * reports their differences as a page_loading_duration event. markLoadStart records the third
 * timestamp. report sends the event once all three are positive but keeps the entries.
 * clearTimestamps removes a context's entries from all three maps.
 */
package app.feed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PageLoadTracker {
    public static final ConcurrentHashMap<Integer, Long> firstMap   = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, Long> secondMap  = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, Long> thirdMap   = new ConcurrentHashMap<>();
    public static int retryCount = 3;
    public static boolean tracking = false;
    public static long startTime = 0L;
    
    public static void markLoadStart(Context ctx, String enterFrom) {
        int key = ctx.hashCode();
        // The third timestamp is recorded, and InnerPushAction submitted asynchronously, only for
        // contexts that already have a first timestamp.
        if (!firstMap.containsKey(key)) return;
        thirdMap.put(ctx.hashCode(), System.currentTimeMillis());
        InnerPushAction cm = new InnerPushAction(ctx, enterFrom, 5);
        FunctionTaskExecutors.submitAsync(ExecutorProvider.getExecutor(), cm);
    }
    
    public static long getTimestamp(int key, ConcurrentHashMap<Integer, Long> map) {
        long ret;
        if (map.containsKey(key)) {
            Long tmp = map.get(key);
            // -1 marks a missing entry, so report's greater-than-zero checks treat it as not
            // recorded.
            ret = tmp != null ? tmp : -1L;
        } else ret = -1L;
        return ret;
    }
    
    public static void reportPageLoading(long t1, long t2, long t3, String enterFrom) {
        Map<String,String> map = new LinkedHashMap<>();
        // Example: t1 1000, t2 1300 and t3 1800 give a total of 800 and a view_creation of 300, in
        // the inputs' own units.
        map.put("total", String.valueOf(t3 - t1));
        map.put("page_scene", "video_play_page_non_fyp");
        map.put("enter_from", enterFrom);
        map.put("app", "tiktok_ultra_lite");
        map.put("view_creation", String.valueOf(t2 - t1));
        AppEventLogger.logMap("page_loading_duration", map);
    }
    
    /** Entries beyond this many in a map are dropped by the pages that record them. */
    public static final int maxSize = 100;

    /** Reports the context's page load when all three timestamps are recorded; they are kept. */
    public static void report(Context ctx) {
        int key = ctx.hashCode();
        long first = getTimestamp(key, firstMap);
        long second = getTimestamp(key, secondMap);
        long third = getTimestamp(key, thirdMap);
        if (first > 0 && second > 0 && third > 0) {
            // On this path enter_from is always detail, whatever enterFrom markLoadStart received.
            reportPageLoading(first, second, third, "detail");
        }
    }

    public static void clearTimestamps(Context ctx) {
        int key = ctx.hashCode();
        if (firstMap.containsKey(key)) {
            firstMap.remove(key);
        }
        if (secondMap.containsKey(key)) {
            secondMap.remove(key);
        }
        if (thirdMap.containsKey(key)) {
            thirdMap.remove(key);
        }
    }
}
