package app.feed;

import org.json.JSONObject;

/**
 * Plain stand-in for the performance monitor's event channel (the outside APM engine, see
 * ApmServiceImp): crash reporting sends its app exit reasons there. The engine is not started in
 * this build, so the channel is never enabled and report sends nothing.
 */
public final class ApmEventReporter {
    private ApmEventReporter() {
    }

    /** Whether the performance monitor is started and takes events. */
    public static boolean isEnabled() {
        return false;
    }

    public static void report(String eventName, JSONObject data) {
    }
}
