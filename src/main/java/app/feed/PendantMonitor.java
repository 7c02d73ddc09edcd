/*
 * Sends two monitoring events, each with a one-field JSON payload: an integer status for pendant
 * self-show, or an error string for touch-point exceptions.
 */
package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PendantMonitor {
    public static void reportSelfShowStatus(int i) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("status", i);
        } catch (JSONException unused) {
        }
        // If put throws a JSONException, it is swallowed and the event is still sent, with an
        // empty object.
        AsyncMonitor.reportEventDetailed("pendant_self_show_monitor", jSONObject, null, null);
    }

    public static void reportTouchPointError(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("error", str);
        } catch (JSONException unused) {
        }
        AsyncMonitor.reportEventDetailed("touch_point_exception", jSONObject, null, null);
    }
}
