/*
 * Supplies a version and a name, and reports named events with JSON data through a Context.
 */
package app.feed;

import android.content.Context;

import org.json.JSONObject;

public interface PlayerInfoCallback {
    String getVersion();
    void report(Context context, String eventName, JSONObject eventData);
    String getName();
}
