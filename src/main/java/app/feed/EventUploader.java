package app.feed;

import org.json.JSONObject;

/**
 * Uploads the video player's event logs to the app log as V3 events, under the name given with
 * the log ("videoplayer_oneevent" when none is given).
 */
public final class EventUploader {
    public static final EventUploader instance = new EventUploader();

    public void upload(JSONObject log) {
        upload(log, "videoplayer_oneevent");
    }

    public void upload(JSONObject log, String name) {
        EventTracker3.logEventV3(name, log);
    }
}
