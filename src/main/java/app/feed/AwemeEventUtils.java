package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AwemeEventUtils {
    // Adds Aweme-related event parameters to a map.
    public static final <V> Map<String, V> addAwemeParams(Map<String, V> map, Aweme aweme) {
        // A null aweme leaves the map unchanged. is_marketplace is only ever written as "1", never
        // "0".
        if (aweme == null) {
            return map;
        }

        // Add marketplace flag.
        if (aweme.isMarketplace()) {
            map.put("is_marketplace", (V) "1");
        }

        // Add aweme type if not already present.
        if (map.get("aweme_type") == null) {
            // An existing aweme_type entry is kept here, while the EventParams and JSON overloads
            // always overwrite it.
            map.put("aweme_type", (V) String.valueOf(aweme.awemeType));
        }

        return map;
    }

    // Adds Aweme-related event parameters to an EventParams object.
    public static final void addAwemeParams(EventParams eventParams, Aweme aweme) {
        if (aweme == null) {
            return;
        }

        // Add marketplace flag.
        if (aweme.isMarketplace()) {
            String str = "1";
            eventParams.put("is_marketplace", str);
        }

        eventParams.put("aweme_type", String.valueOf(aweme.awemeType));
    }

    // Adds Aweme-related event parameters to a JSONObject.
    public static final void addAwemeParams(JSONObject json, Aweme aweme) throws JSONException {
        if (aweme == null) {
            return;
        }

        // Add marketplace flag.
        if (aweme.isMarketplace()) {
            String str = "1";
            json.put("is_marketplace", str);
        }

        // Stored as a number here, while the other overloads store its string form.
        json.put("aweme_type", aweme.awemeType);
    }
}
