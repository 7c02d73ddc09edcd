/*
 * Times feed requests and reports their results. The constructor claims a shared first-report flag
 * for the feed request type. reportResult measures elapsed realtime since startTime, picks a cache
 * flag, and hands a NetworkEventTask to the app log executor. startTime must be set before
 * reportResult is called, because the cost is elapsed realtime minus that value.
 */
package app.feed;

import android.app.Activity;
import android.os.SystemClock;

public final class FeedRequestMonitor {
  public final String monitorTag = "perf_monitor";

  public final String requestTag = "feed_request_response";

  public volatile boolean shouldReport;

  public long startTime;

  public FeedRequestMonitor() {
    RequestStateMap requestStateMap = RequestStates.INSTANCE;
    RequestType requestType = RequestType.FEED_REQ;
    boolean should = true;
    // Only a monitor created while the FEED_REQ entry is unset or false gets shouldReport true; it
    // then sets the entry to true, so later monitors start with false.
    if (requestStateMap.states.get(requestType.code) != null && ((Boolean)requestStateMap.states.get(requestType.code)).booleanValue()) {
      should = false;
    } else {
      requestStateMap.states.put(requestType.code, true);
    }
    this.shouldReport = should;
  }

    public final void reportResult(final int requestType, final String apiUrl, final FeedPageResult response, final Exception error) {
        long costMillis;
        String launchType;
        String cacheFlag;
        boolean isCache = CacheConfig.getCacheStrategy().isCached();

        costMillis = SystemClock.elapsedRealtime() - this.startTime;
        System.currentTimeMillis();
        launchType = FeedLaunchState.defaultScene.name();
        Activity topActivity2 = ActivityTracker.instance.getCurrentActivity();
        String topActivityName = (topActivity2 != null) ? topActivity2.getClass().getSimpleName() : null;

        // Cached results report -1; otherwise the flag is 1 on this monitor's first network report
        // and 0 after it. For example, a second non-cached call yields 0 because shouldReport was
        // cleared below.
        if (isCache) {
            cacheFlag = String.valueOf(-1);
        } else {
            cacheFlag = String.valueOf(this.shouldReport ? 1 : 0);
        }

        TaskExecutor.execute(
                (new NetworkEventTask(this, requestType, response, error, costMillis, cacheFlag, apiUrl, launchType, topActivityName, isCache)),
                AppLogEventTracker.getExecutor(),
                null
        );

        // Clearing only after a network result keeps the flag set for a later non-cached call when
        // the current one came from cache.
        if (!isCache) {
            this.shouldReport = false;
        }

    }
}
