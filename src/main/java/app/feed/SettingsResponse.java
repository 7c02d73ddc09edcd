package app.feed;

import org.json.JSONObject;

/**
 * A settings answer from the server: its "data" object holds the settings by key.
 */
public class SettingsResponse {
    public JSONObject data;
}
