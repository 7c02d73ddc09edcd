/*
 * Sends request monitoring events to Analytics only while RequestMonitorSettings.isEnabled is
 * true: request_null_exception with the path, and post_request_monitor with the post type and
 * path.
 */
package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestMonitorReporter {

    /**
     * Rethrows any JSONException unchecked, so handleError can call it without a throws clause.
     */
    public static void reportNullRequest(String url) {
        try {
            if (!RequestMonitorSettings.isEnabled()) {
                return;
            }
            JSONObject extraJSONObject = new JSONObject();
            extraJSONObject.put("path", url);
            Analytics.report("request_null_exception", extraJSONObject);
        } catch (JSONException exception) {
            // sneakyThrow never returns; the throw only lets the compiler treat the catch block as
            // ending.
            throw sneakyThrow(exception);
        }
    }

    public static void reportPostRequest(String type, String url) throws JSONException {
        if (!RequestMonitorSettings.isEnabled()) {
            return;
        }
        // A null url sends nothing.
        if (url == null) {
            return;
        }
        JSONObject extraJSONObject = new JSONObject();
        extraJSONObject.put("post_type", type);
        extraJSONObject.put("path", url);
        Analytics.report("post_request_monitor", extraJSONObject);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
