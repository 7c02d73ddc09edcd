/*
 * Reports one profile page load's timings as a page_loading_duration event, taking the type and
 * entry source from a PlaybackStateTracker. The total, request, page-create and render durations
 * are sent as decimal strings, next to fixed app and scene values.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PageLoadingDurationTask<V> implements Callable<Object> {
    public PlaybackStateTracker tracker;
    public long totalDuration;
    public long requestDuration;
    public long pageCreateDuration;
    public boolean preloading;
    public long renderDuration;

    public PageLoadingDurationTask(PlaybackStateTracker playbackStateTracker, long j, long j2, long j3, boolean z, long j4) {
        this.tracker = playbackStateTracker;
        this.totalDuration = j;
        this.requestDuration = j2;
        this.pageCreateDuration = j3;
        this.preloading = z;
        this.renderDuration = j4;
    }

    @Override
    public final Object call() {
        // A LinkedHashMap keeps the parameters in the order they are added.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", this.tracker.type);
        params.put("total", String.valueOf(this.totalDuration));
        params.put("request", String.valueOf(this.requestDuration));
        params.put("pageCreate", String.valueOf(this.pageCreateDuration));
        params.put("app", "tiktok_lite");
        // The preloading flag is sent as 1 or 0.
        params.put("is_preloading", this.preloading ? "1" : "0");
        params.put("page_scene", "profile");
        params.put("render", String.valueOf(this.renderDuration));
        String enterFrom = this.tracker.enterFrom;
        // With no source on the tracker, the enter_from key is left out entirely.
        if (enterFrom != null) {
            params.put("enter_from", enterFrom);
        }
        AppEventLogger.logMap("page_loading_duration", params);
        return Unit.INSTANCE;
    }
}
