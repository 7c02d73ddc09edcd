/*
 * Loads a channel-to-key map once, when the class is initialized, from the
 * ul_gecko_exposure_key_map config value, after ConfigValueReader.init. Entries with a null or
 * empty value are skipped. An exception, such as a value that is not a JSON primitive, silently
 * ends the loop and keeps the entries already copied.
 */
package app.feed;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GeckoExposureKeys {
    /**
     * This set starts empty and is filled as TemplateResourceLoader.load sees channels. It is not
     * synchronized.
     */
    public static final Set<String> exposureKeys = new LinkedHashSet<>();
    public static final HashMap<String, String> exposureKeyMap = new HashMap<>();

    static {
        ConfigValueReader.init();
        Object configValue = ConfigValueReader.readValue("ul_gecko_exposure_key_map", false, JsonObject.class);
        try {
            if (configValue instanceof JsonObject) {
                JsonObject map = (JsonObject) configValue;
                for (String key : map.keySet()) {
                    String value = map.get(key).getAsString();
                    if (value != null && value.length() != 0) {
                        exposureKeyMap.put(key, value);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

}
