package app.feed;

import org.json.JSONObject;

/**
 * Plain stand-in for the web monitor SDK's resource-load reporter: no monitor is present here to
 * take the load outcomes and timings, so nothing is reported.
 */
public final class ResourceMonitor {

    private ResourceMonitor() {
    }

    public static void reportSuccess(ResourceResult result, ResourceRequestParams params) {
    }

    public static void reportFailure(ResourceResult result, ResourceRequestParams params, String message) {
    }

    public static void reportMetrics(JSONObject metrics, ResourceResult result, ResourceRequestParams params, boolean success) {
    }
}
