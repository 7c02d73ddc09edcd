package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extra values the network init report carries (StartupTracker.buildReport puts them under
 * "ab_test"). Nothing records any in this build, so the snapshot is null and the report leaves
 * the key out.
 */
public final class InitMetrics {
    public static volatile JSONObject values;

    private InitMetrics() {
    }

    /** A copy of the recorded values, so the report does not change while they are written to. */
    public static JSONObject snapshot() {
        JSONObject current = values;
        if (current == null) {
            return null;
        }
        try {
            return new JSONObject(current.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
