package app.feed;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Times the first load of a video detail page: start() when the page asks for its list, then the
 * first onDataLoaded or onError reports the outcome and the time taken to the feed data monitor,
 * with the page type. Later results of the same start are not reported again.
 */
public final class DetailLoadMonitor {
    public final FeedDetailFragment fragment;
    private long startTime = -1L;

    public DetailLoadMonitor(FeedDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void onDataLoaded(Aweme aweme) {
        report(aweme != null ? 0 : 1, null);
    }

    public void onError(Exception e) {
        report(2, e);
    }

    /** status 0: loaded with an item to show, 1: loaded but empty, 2: failed. */
    private void report(int status, Exception e) {
        if (startTime < 0) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        startTime = -1L;
        Map<String, Object> metrics = new LinkedHashMap<>();
        metrics.put("monitor_scene", "scene_detail_load");
        metrics.put("page_type", fragment.getPageType());
        metrics.put("status", status);
        metrics.put("duration", duration);
        if (e != null) {
            metrics.put("error_msg", String.valueOf(e.getMessage()));
        }
        DataCacheReporter.report(metrics);
    }
}
