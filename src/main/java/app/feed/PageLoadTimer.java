/*
 * Reports how long a page took to load from a shared start timestamp, where -1 means no timing is
 * in progress. A report logs the elapsed milliseconds and resets the start to -1, so repeated
 * calls log once per start.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PageLoadTimer {
    public static long startTime;

    static {
        PageLoadTimer.startTime = -1;
    }

    public static void reportDuration() {
        if (startTime != -1) {
            long timeMillis = System.currentTimeMillis() - startTime;
            // A negative span returns without logging and without resetting startTime.
            if (timeMillis < 0) {
                return;
            }
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("total", String.valueOf(timeMillis));
            params.put("request", "0");
            params.put("app", "app_ultra_lite");
            params.put("page_scene", "native_phone_or_email");
            AppEventLogger.logMap("page_loading_duration", params);
            PageLoadTimer.startTime = -1;
        }
    }
}
