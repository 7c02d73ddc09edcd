package app.feed;

import android.app.Application;
import android.util.Log;

import java.util.Map;

/**
 * Reports one package load handed on by AppReportListener: the source, its status code, the
 * report map and whether the load failed. No report sink is known, so only debug mode writes the
 * report, to the log.
 */
public final class DecompressReporter {

    private DecompressReporter() {
    }

    public static void reportPackageLoad(Application application, String source, int code, Map<String, ?> report, boolean failed, boolean debugMode) {
        if (debugMode) {
            Log.d("DecompressReporter", source + " " + code + " failed=" + failed + " " + report);
        }
    }
}
