package app.feed;

import org.json.JSONObject;

/** Receives a named event with its JSON parameters. */
public interface JsonEventListener {
    void onJsonEvent(String event, JSONObject params);
}
