package app.feed;

import java.io.File;

import org.json.JSONObject;

/**
 * Plain stand-in for the crash SDK's activity monitor: the activity trace it records and the
 * launch facts it works out are the SDK's own, so launch mode and time stay unset, no trace key
 * is known and no trace is added to json.
 */
public final class ActivityMonitor {
    public static int launchMode;
    public static boolean isWarmStart;
    public static long launchTime;
    /** Keys of the activity trace sections; the SDK's names are not known here. */
    public static final String[] traceKeys = new String[3];

    private ActivityMonitor() {
    }

    public static void collect(JSONObject json, File dir) {
    }

    public static void load(JSONObject json, File dir) {
    }
}
