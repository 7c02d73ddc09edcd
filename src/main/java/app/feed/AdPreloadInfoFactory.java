package app.feed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Builds the ad info of a hybrid page from its schema's query parameters, read under the same
 * keys as the JSON form. The gecko channel list is read from its JSON array text; every other
 * value as text, which numeric fields parse. Parameters that cannot be read give null.
 */
public final class AdPreloadInfoFactory {
    private static final Gson GSON = new Gson();
    /** The one list-valued parameter; its value is a JSON array. */
    private static final String LIST_KEY = "bundle_second_page_gecko_channels";

    private AdPreloadInfoFactory() {
    }

    public static AdPreloadInfo create(Map<String, String> params) {
        if (params == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            if (entry.getKey() == null || value == null) {
                continue;
            }
            JsonElement element;
            if (LIST_KEY.equals(entry.getKey())) {
                try {
                    element = JsonParser.parseString(value);
                } catch (RuntimeException e) {
                    element = new JsonPrimitive(value);
                }
            } else {
                element = new JsonPrimitive(value);
            }
            json.add(entry.getKey(), element);
        }
        try {
            return GSON.fromJson(json, AdPreloadInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
