package app.feed;

import org.json.JSONObject;

/** Takes the uploader's events, each with its parameters. */
public interface UploadSettings {
    void onEvent(String event, JSONObject params);
}
