/*
 * Logs a like-list click, with its action type and group id, as a JSON event.
 */
package app.feed;

import org.json.JSONObject;

public final class LikeVideoListLogger {
    public static final void logClick(String str, String str2) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("action_type", str);
            jSONObject.put("group_id", str2);
            AppEventLogger.logEventV3("like_video_list_click", jSONObject);
        } catch (Throwable throwable) {
            // JSONObject.put declares a checked JSONException; it, and anything else thrown here,
            // is rethrown unchecked to the caller.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
