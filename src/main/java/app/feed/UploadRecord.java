package app.feed;

import com.bytedance.crash.CrashType;

import org.json.JSONObject;

/** A crash report that was uploaded: what was sent, and the kind of crash. */
public final class UploadRecord {
    public final JSONObject body;
    public final CrashType crashType;

    public UploadRecord(JSONObject body, CrashType crashType) {
        this.body = body;
        this.crashType = crashType;
    }
}
