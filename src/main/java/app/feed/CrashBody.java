package app.feed;

import com.bytedance.crash.entity.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON body of one crash report, with its header under "header". body, data and json are the
 * same object, under the names its writers use.
 */
public final class CrashBody {
    public final JSONObject body = new JSONObject();
    public final JSONObject data = body;
    public final JSONObject json = body;

    /** A null value removes the key; a value JSON cannot hold is dropped. */
    public final CrashBody put(String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public final void putHeader(Header header) {
        put("header", header.json);
    }

    public final JSONObject getHeader() {
        return body.optJSONObject("header");
    }
}
