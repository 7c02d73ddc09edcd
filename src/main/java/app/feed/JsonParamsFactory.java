/*
 * Supplies JSON-backed map readers for the web runtime only, and parseResult wraps the given
 * object without copying it.
 */
package app.feed;

import org.json.JSONObject;

public final class JsonParamsFactory implements TypeMatcher {
    @Override
    public final MapReader parseResult(JSONObject params) {
        return new JsonObjectReader(params);
    }

    @Override
    public final boolean matches(BridgeRuntime scope) {
        return scope == BridgeRuntime.WEB;
    }
}
