package app.feed;

import org.json.JSONObject;

/**
 * The uploader's log sink: each log goes to the host's UploadSettings (JsonMapUtil.settings) under
 * the event it names in "event". Without a host sink the log is dropped.
 */
public final class UploadEventReporter {
    public static final UploadEventReporter instance = new UploadEventReporter();

    private UploadEventReporter() {
    }

    /**
     * A log that names no event (the upload figures, VideoUploadLog) is a plain stand-in for the
     * outside event log's upload figures event: its name appears nowhere in the tree, so nothing is
     * logged.
     */
    public void report(JSONObject log) {
        UploadSettings sink = JsonMapUtil.settings;
        if (sink == null || log == null) {
            return;
        }
        String event = log.optString("event", "");
        if (event.isEmpty()) {
            return;
        }
        sink.onEvent(event, log);
    }
}
