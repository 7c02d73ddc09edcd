package app.feed;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reporting fields of the deep link being handled (where it came from, the page it opens, its
 * start time and event id) and the events of its steps, which carry them.
 */
public final class DeepLinkReporter {
    public static String source = "other";
    public static String pageName = "";
    public static boolean isLocal;
    public static String linkVersion = "";
    public static long startTime;
    public static String eventId = "";

    private DeepLinkReporter() {
    }

    /** A link without a uri has nothing to report. */
    public static boolean isSkipped(Uri uri) {
        return uri == null;
    }

    public static void reportEvent(String node) {
        reportEvent(node, 0, null);
    }

    /** Reports that the link reached node, with a status code and any extra fields. */
    public static void reportEvent(String node, int code, JSONObject extra) {
        JSONObject json = new JSONObject();
        try {
            if (extra != null) {
                for (java.util.Iterator<String> it = extra.keys(); it.hasNext(); ) {
                    String key = it.next();
                    json.put(key, extra.get(key));
                }
            }
            json.put("node", node);
            json.put("code", code);
            json.put("type", source);
            json.put("page_name", pageName);
            json.put("linkVersion", linkVersion);
            json.put("event_id", eventId);
            json.put("is_local", isLocal);
            json.put("duration", startTime > 0 ? System.currentTimeMillis() - startTime : 0);
        } catch (JSONException e) {
            return;
        }
        EventTracker3.logEventV3("deep_link_node", json);
    }
}
