package app.feed;

import org.json.JSONObject;

/** Where the account module sends its events and the signed-in user's id. */
public interface AppLogSink {
    void logEventV3(String event, JSONObject params);

    void setUserId(long userId);
}
