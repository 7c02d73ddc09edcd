package app.feed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Used whenever no delegate supplies a player info callback: it has no name or version, and with
 * no reporter behind it the events it is given are dropped.
 */
public final class DefaultPlayerInfoCallback implements PlayerInfoCallback {
    public static final DefaultPlayerInfoCallback INSTANCE = new DefaultPlayerInfoCallback();

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public void report(Context context, String eventName, JSONObject eventData) {
    }

    @Override
    public String getName() {
        return "";
    }
}
