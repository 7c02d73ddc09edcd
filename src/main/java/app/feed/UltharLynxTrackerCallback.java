package app.feed;

import com.lynx.tasm.LynxError;
import com.ss.android.ugc.aweme.api.IUltharLynxTracker;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hands a Lynx page's view-client events to its load tracker, each stamped with the time it
 * arrived.
 */
public final class UltharLynxTrackerCallback implements LynxCallback {
    private final IUltharLynxTracker tracker;

    public UltharLynxTrackerCallback(IUltharLynxTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLoadSuccess() {
        tracker.onLoadSuccess(System.currentTimeMillis());
    }

    @Override
    public void onLoadFailed(LynxError error) {
        tracker.onLoadFail(System.currentTimeMillis(), String.valueOf(error));
    }

    @Override
    public void onUrlChanged(String url) {
        tracker.setUrl(url);
    }

    @Override
    public void onPerfMetrics(Map<String, Object> metrics) {
        tracker.reportPerformance(System.currentTimeMillis(), metrics, Collections.emptyMap(), null);
    }

    @Override
    public void onPerfMetricsDetailed(Map<String, Object> perfMetric, Map<String, Long> times, String timing) {
        tracker.reportPerformance(System.currentTimeMillis(), perfMetric, times, timing);
    }

    @Override
    public void onJsonEvent(JSONObject message) {
        tracker.reportLog(String.valueOf(message));
    }

    @Override
    public void onPageStart() {
        tracker.reportStart(System.currentTimeMillis());
    }

    @Override
    public void onJsonMessage(JSONObject message) {
        tracker.reportLog(String.valueOf(message));
    }

    @Override
    public void onRuntimeError(LynxError error) {
        tracker.reportError(System.currentTimeMillis(), error);
    }

    @Override
    public void onNamedEvent(String message) {
        tracker.reportEventName(message);
    }

    @Override
    public void onPageEnd() {
        tracker.reportFinish(System.currentTimeMillis());
    }

    @Override
    public void onTemplateError(LynxError error) {
        tracker.reportError(System.currentTimeMillis(), error);
    }

    @Override
    public void onTemplateUrl(String file) {
        tracker.reportMessage(System.currentTimeMillis(), file);
    }

    @Override
    public void onFatalError(LynxError error) {
        tracker.reportError(System.currentTimeMillis(), error);
    }
}
