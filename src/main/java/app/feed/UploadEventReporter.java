package app.feed;

import org.json.JSONObject;

/**
 * The uploader's log sink: each log goes to the host's UploadSettings (JsonMapUtil.settings) under
 * the event it names in "event"; the upload figures, which name none, go under UPLOAD_LOG_EVENT.
 * Without a host sink the log is dropped.
 */
public final class UploadEventReporter {
    public static final UploadEventReporter instance = new UploadEventReporter();

    /** The event of the upload figures (VideoUploadLog), named like the uploader's own tracker events. */
    public static final String UPLOAD_LOG_EVENT = "bdfileuploader_log";

    private UploadEventReporter() {
    }

    public void report(JSONObject log) {
        UploadSettings sink = JsonMapUtil.settings;
        if (sink == null || log == null) {
            return;
        }
        String event = log.optString("event", "");
        sink.onEvent(event.isEmpty() ? UPLOAD_LOG_EVENT : event, log);
    }
}
