package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a feed video handed to the player without a valid id, beside the "aweme_video_null"
 * report of the list models.
 */
public final class AwemeReporter {
    private AwemeReporter() {
    }

    public static void report(String aid) {
        JSONObject extras = new JSONObject();
        try {
            extras.put("aid", aid == null ? "" : aid);
        } catch (JSONException ignored) {
        }
        AsyncMonitor.log("aweme_invalid", extras);
    }
}
