package app.feed;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for the verification SDK's manager: it keeps the app info, handler, reporter and
 * saved settings that setup hands it. No verification client is present here to fetch fresh
 * settings, so scheduleUpdate fetches nothing.
 */
public final class SdkManager {

    /** Lock object for the one-time setup. */
    public static final SdkManager instance = new SdkManager();

    public static boolean initialized;
    public static AppInfo appInfo;
    public static Handler handler;

    private static JSONObject settings = new JSONObject();
    private static VerificationSdkEventReporter reporter;

    private SdkManager() {
    }

    /** Takes the saved settings json; text that is not json leaves the current settings. */
    public static synchronized void parseSettings(String json) {
        try {
            settings = new JSONObject(json);
        } catch (JSONException e) {
            // not json: keep what is there
        }
    }

    /** The named section of the saved settings, or an empty one. */
    public static synchronized JSONObject getSettings(String name) {
        JSONObject section = settings.optJSONObject(name);
        return section != null ? section : new JSONObject();
    }

    /** No update interval is known without the settings server. */
    public static long getUpdateDelay(boolean launch) {
        return 0L;
    }

    /** No settings server is present, so no update is fetched. */
    public static void scheduleUpdate(long delayMillis) {
    }

    public static void setReporter(VerificationSdkEventReporter eventReporter) {
        reporter = eventReporter;
    }
}
