package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs an item sent to a share channel once the channel's share intent has gone out: the channel
 * key, a status code (0 when it went out), an error message and the shared item's id.
 */
public final class ShareTracker2 {
    public static void logShare(String platform, int statusCode, String errorMessage, String itemId) {
        Map<String, String> params = new HashMap<>();
        params.put("platform", platform == null ? "" : platform);
        params.put("status_code", String.valueOf(statusCode));
        params.put("error_msg", errorMessage == null ? "" : errorMessage);
        params.put("group_id", itemId == null ? "" : itemId);
        EventTracker3.logMap("share_result", params);
    }

    /** logShare under the name the action sheet calls it by. */
    public static void logShareResult(String platform, int statusCode, String errorMessage, String itemId) {
        logShare(platform, statusCode, errorMessage, itemId);
    }

    /** logShare under the name the share router calls it by. */
    public static void track(String platform, int statusCode, String errorMessage, String itemId) {
        logShare(platform, statusCode, errorMessage, itemId);
    }
}
