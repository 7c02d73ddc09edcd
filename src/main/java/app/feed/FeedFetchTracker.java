/*
 * Sends two analytics events for feed list fetching: one when a request is made and one when its
 * result is applied. Each call fills a new EventParams and logs its values map through
 * AppLogEventTracker.logMap under a fixed event name. The key strings are sent exactly as written,
 * so renaming one changes the logged field.
 */
package app.feed;

import java.util.List;

public final class FeedFetchTracker {
    public static void reportApplySuccess(int pullType, int count, String logid, List<String> awemeIds,
            boolean isFirst, boolean isSplit, int retryCount, long duration, String monitorFrom) {
        EventParams eventParams = new EventParams();
        eventParams.put("pullType", pullType);
        eventParams.put("count", count);
        // The ids go in as one string joined with a comma separator, not as a list.
        String joined = CollectionReadUtils.joinToString(awemeIds, ",", null, null, 0, null, null, 62);
        eventParams.put("awemeIds", joined);
        eventParams.put("logid", logid);
        // The two flags are boxed before being put, while the counts, retry number and duration go
        // in through put directly.
        eventParams.put("isFirst", Boolean.valueOf(isFirst));
        eventParams.put("isSpilt", Boolean.valueOf(isSplit));
        eventParams.put("retry_count", retryCount);
        eventParams.put("duration", duration);
        eventParams.put("monitor_from", monitorFrom);
        AppLogEventTracker.logMap("fyp_aweme_list_apply_success", eventParams.values);
    }

    public static void reportFetchRequest(int pullType, int count, boolean isFirst, boolean isSplit, int retryCount, String monitorFrom) {
        EventParams eventParams = new EventParams();
        eventParams.put("pullType", pullType);
        eventParams.put("count", count);
        eventParams.put("isFirst", Boolean.valueOf(isFirst));
        eventParams.put("isSpilt", Boolean.valueOf(isSplit));
        eventParams.put("retry_count", retryCount);
        eventParams.put("monitor_from", monitorFrom);
        AppLogEventTracker.logMap("fyp_fetch_aweme_list_request", eventParams.values);
    }
}
