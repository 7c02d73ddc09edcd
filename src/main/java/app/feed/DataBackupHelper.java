package app.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Values of the locally kept server settings (the AB store ConfigValueReader reads), handed out as
 * JSON elements for the bridge methods that expose them.
 */
public final class DataBackupHelper {
    private DataBackupHelper() {
    }

    /** Makes sure the settings store is open before a read. */
    public static void ensureLoaded() {
        ConfigValueReader.init();
    }

    /**
     * The stored value of key as a JSON element, or null when the store has none. Text that is not
     * JSON is returned as a string primitive.
     */
    public static JsonElement parse(String key, boolean exposure) {
        String text = ConfigValueReader.readString(key, null, exposure);
        if (text == null) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException e) {
            return new JsonPrimitive(text);
        }
    }
}
