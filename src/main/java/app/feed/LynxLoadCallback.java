package app.feed;

import com.lynx.tasm.LynxError;

import java.util.Map;

import org.json.JSONObject;

/**
 * Base of the page callbacks handed to a Lynx load: it turns the view client's events into the
 * few a page host cares about (ready, shown, error, messages, progress, a clearBackground
 * request); each does nothing unless overridden.
 */
public abstract class LynxLoadCallback implements LynxCallback {

    public void onReady() {
    }

    public void onShow() {
    }

    public void onError(String message) {
    }

    public void onMessage(String message) {
    }

    public void onEventData(JSONObject data) {
    }

    public void onExtraData(JSONObject data) {
    }

    public void onProgress(String url) {
    }

    /** The page asked to be shown without its container's background. */
    public void clearBackground() {
    }

    @Override
    public void onLoadSuccess() {
        onReady();
    }

    @Override
    public void onLoadFailed(LynxError error) {
        onError(String.valueOf(error));
    }

    @Override
    public void onUrlChanged(String url) {
        onProgress(url);
    }

    @Override
    public void onPerfMetrics(Map<String, Object> metrics) {
    }

    @Override
    public void onPerfMetricsDetailed(Map<String, Object> perfMetric, Map<String, Long> times, String timing) {
    }

    @Override
    public void onJsonEvent(JSONObject message) {
        onEventData(message);
    }

    @Override
    public void onPageStart() {
        onShow();
    }

    @Override
    public void onJsonMessage(JSONObject message) {
        onExtraData(message);
    }

    @Override
    public void onRuntimeError(LynxError error) {
        onError(String.valueOf(error));
    }

    @Override
    public void onNamedEvent(String message) {
        if ("clearBackground".equals(message)) {
            clearBackground();
        } else {
            onMessage(message);
        }
    }

    @Override
    public void onPageEnd() {
    }

    @Override
    public void onTemplateError(LynxError error) {
        onError(String.valueOf(error));
    }

    @Override
    public void onTemplateUrl(String file) {
        onProgress(file);
    }

    @Override
    public void onFatalError(LynxError error) {
        onError(String.valueOf(error));
    }
}
