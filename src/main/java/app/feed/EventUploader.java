package app.feed;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Uploads the video player's event logs to the app log as V3 events, under the name given with
 * the log ("videoplayer_oneevent" when none is given).
 */
public final class EventUploader {
    public static final EventUploader instance = new EventUploader();

    /** The player's event sink, held weakly (TTVideoPlayer.setSurfaceConfig hands it in). */
    public WeakReference<EventBatchSink> callback;

    public void upload(JSONObject log) {
        upload(log, "videoplayer_oneevent");
    }

    public void upload(JSONObject log, String name) {
        AppLogEventTracker.logEventV3(name, log);
    }
}
