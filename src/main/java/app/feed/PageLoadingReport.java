/*
 * Logs how long the comment page took to load, split into total, page creation, request and render
 * times, as one event with string parameters.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PageLoadingReport<V> implements Callable {
    public long totalDuration;
    public long pageCreateDuration;
    public long requestDuration;
    public long renderDuration;
    public LoadTimeTracker tracker;

    public PageLoadingReport(LoadTimeTracker tracker, long totalDuration, long pageCreateDuration, long requestDuration, long renderDuration) {
        this.tracker = tracker;
        this.totalDuration = totalDuration;
        this.pageCreateDuration = pageCreateDuration;
        this.requestDuration = requestDuration;
        this.renderDuration = renderDuration;
    }

    @Override
    public final Object call() {
        // A LinkedHashMap keeps the parameters in insertion order; durations are sent as decimal
        // strings.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("app", "tiktok_lite");
        params.put("page_scene", "comment");
        params.put("total", String.valueOf(this.totalDuration));
        params.put("pageCreate", String.valueOf(this.pageCreateDuration));
        // is_preload is "1" when the tracker reports it was prepared and "0" otherwise.
        params.put("is_preload", this.tracker.getPrepared() ? "1" : "0");
        params.put("request", String.valueOf(this.requestDuration));
        params.put("render", String.valueOf(this.renderDuration));
        // Logged when call runs, which returns Unit.INSTANCE as its result.
        AppLogEventTracker.logMap("page_loading_duration", params);
        return Unit.INSTANCE;
    }
}
