package app.feed;

import org.json.JSONObject;

/**
 * Callback taking a string and a JSON object, held by BridgeCore.
 */
public interface JsonCallback {
    void onResult(String str, JSONObject jSONObject);
}
