package app.feed;

import org.json.JSONObject;

/** Settings that take no server overrides: every put is ignored. */
public final class NoopSettings extends JSONObject {
    @Override
    public JSONObject put(String name, Object value) {
        return this;
    }
}
