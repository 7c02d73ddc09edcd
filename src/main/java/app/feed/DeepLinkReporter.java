package app.feed;

import android.net.Uri;

import org.json.JSONObject;

/**
 * Reporting fields of the deep link being handled (where it came from, the page it opens, its
 * start time and event id) and the events of its steps.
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

    /**
     * Plain stand-in for the outside event log's deep link step event (the step node reached, a
     * status code, any extra fields, with the reporting fields above): its name appears nowhere in
     * the tree, so nothing is logged.
     */
    public static void reportEvent(String node, int code, JSONObject extra) {
    }
}
