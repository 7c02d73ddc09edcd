package app.feed;

import org.json.JSONObject;

/**
 * Receives a JSON report.
 */
public interface JsonCallback2 {
   void onJson(JSONObject json);
}
