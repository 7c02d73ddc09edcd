package app.feed;

import org.json.JSONObject;

/**
 * The tracker's shared request params: BaseTracker.syncIds writes the current device and install
 * ids into them under lock, and skips them while they are still null.
 */
public final class TrackerSharedParams {
    public static final Object lock = new Object();
    public static JSONObject params;

    private TrackerSharedParams() {
    }
}
