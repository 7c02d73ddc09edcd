package app.feed;

import org.json.JSONObject;

/**
 * Told the steps of loading a page into a Lynx view: start, success or failure, updates, events,
 * timing reports and warnings.
 */
public abstract class LynxCallbackBase {
    public abstract void onLoadStart();

    public abstract void onPageStart(String url);

    public abstract void onLoadSuccess();

    public abstract void onLoadFailed(String error);

    public abstract void onPageUpdate();

    public abstract void onEvent(JSONObject data);

    public abstract void onTimingReport(JSONObject data);

    public abstract void onWarning(String message);
}
