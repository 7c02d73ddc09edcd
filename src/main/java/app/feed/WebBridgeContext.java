/*
 * Scope provider fixed to BridgeRuntime.WEB that also turns a Java map into a JSON-backed
 * MapReader.
 */
package app.feed;

import java.util.Map;

import org.json.JSONObject;

public final class WebBridgeContext extends BridgeScopeProvider {
    public final BridgeRuntime platform;

    public WebBridgeContext() {
        platform = BridgeRuntime.WEB;
    }

    @Override
    public final BridgeRuntime getScope() {
        return platform;
    }

    public final MapReader toParams(Map<String, ? extends Object> map) {
        // A null map yields a null reader rather than an empty one.
        if (map == null) {
            return null;
        }
        // Conversion goes through toJsonObject, so entries with null or unsupported values are
        // dropped.
        JSONObject json = JsonConverter.toJsonObject(map);
        return new JsonObjectReader(json);
    }
}
