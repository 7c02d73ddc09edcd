/*
 * Logs a bind_status event with the entry point, method and platform. The status is 1 when
 * buttonId is 0 and 2 for any other id, so a buttonId of 5 logs status 2.
 */
package app.feed;

public final class BindStatusTracker {
    public static void reportBindStatus(String enterFrom, String source, String platform, int buttonId) {
        int status = 2;
        EventParams params = new EventParams();
        params.put("enter_from", enterFrom);
        params.put("enter_method", source);
        params.put("platform", platform);
        if (buttonId == 0) {
            status = 1;
        }
        params.put("status", status);
        AppEventLogger.logMap("bind_status", params.map);
    }
}
