package app.feed;

import com.ss.android.agilelogger.ALog;

/** Writes one Lynx page event (load start, destroy, ...) with the page url to the app log. */
public final class LynxLogger {
    private LynxLogger() {
    }

    public static void log(String url, String event) {
        ALog.i("LynxLogger", event + ", url: " + url);
    }
}
