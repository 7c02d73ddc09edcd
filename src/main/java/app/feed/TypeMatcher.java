package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells whether it applies to a runtime and parses JSON into a MapReader.
 */
public interface TypeMatcher {
    MapReader parseResult(JSONObject jSONObject) throws JSONException;

    boolean matches(BridgeRuntime bridgeRuntime);
}
