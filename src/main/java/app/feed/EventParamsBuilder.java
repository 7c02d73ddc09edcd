package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * EventParams for monitor logs, whose values keep their types: those put in params go into the
 * JSON that build (or toJson) returns, beside everything put through put.
 */
public class EventParamsBuilder extends EventParams {
    public final Map<String, Object> params = new LinkedHashMap<>();

    /** Adds the item's group_id and author_id; a null item adds nothing. */
    public EventParamsBuilder withAweme(com.ss.android.ugc.aweme.feed.model.Aweme aweme) {
        if (aweme != null) {
            put("group_id", aweme.aid);
            put("author_id", aweme.getAuthorUid());
        }
        return this;
    }

    public JSONObject build() {
        JSONObject out = new JSONObject();
        try {
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                out.put(key, json.get(key));
            }
            for (Map.Entry<String, Object> e : params.entrySet()) {
                out.put(e.getKey(), e.getValue());
            }
        } catch (JSONException e) {
            // a NaN or infinite number is left out
        }
        return out;
    }

    public JSONObject toJson() {
        return build();
    }
}
