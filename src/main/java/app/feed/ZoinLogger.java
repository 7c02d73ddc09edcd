package app.feed;

import android.util.Log;

import java.util.Map;

/** Log of the packed native library loader, and the base of the listeners its reports go to. */
public abstract class ZoinLogger {
    private static final String TAG = "Zoin";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /** Whether this listener takes reports at all. */
    public abstract boolean isReportable();

    /** A load report for moduleName with its status; subclasses forward it. */
    public void onReport(int status, Map<String, ?> params, String moduleName) {
    }

    /** A message from the loader for this listener; subclasses act on it. */
    public void onMessage(String message) {
    }
}
