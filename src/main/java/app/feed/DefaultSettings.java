package app.feed;

import org.json.JSONObject;

/**
 * Built-in settings used before (or instead of) the fetched ones: the raw settings json, whose
 * common.host object maps region keys to service hosts, and the default settings model.
 */
public final class DefaultSettings {
    public static final JSONObject json = new JSONObject();
    public static final SettingsModel DEFAULT = new SettingsModel();

    static {
        JSONObject common = new JSONObject();
        try {
            common.put("host", new JSONObject());
            json.put("common", common);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The byte only selects this overload. */
    public DefaultSettings(byte unused) {
    }
}
