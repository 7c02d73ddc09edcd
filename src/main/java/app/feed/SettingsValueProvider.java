/*
 * Reads a setting as a JSON element and coerces it to the requested type. Missing settings and
 * settings that are not JSON primitives yield null.
 */
package app.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * Settings value provider
 */
public final class SettingsValueProvider implements TypedConfigProvider {
    public static final SettingsValueProvider INSTANCE = new SettingsValueProvider();

    /**
     * Get configuration value
     * Handles type coercion and returns null if the stored value is not a JSON primitive
     */
    @Override
    public final Object get(String key, int valueType) {
        // init runs before every read, so the first call cannot hit an unprepared reader.
        ConfigValueReader.init();
        Object raw = ConfigValueReader.readValue(key, false, JsonElement.class);
        // A missing key, a JSON object, an array or a JSON null all fall through to null here.
        JsonPrimitive value = raw instanceof JsonPrimitive ? (JsonPrimitive) raw : null;
        if (value == null) {
            return null;
        }
        // valueType is 1-based: 1 reads switchMapping[0], and 0 or a value past the table throws
        // ArrayIndexOutOfBoundsException. A mapped value outside 1 to 4 throws
        // IllegalFeedTypeException.
        switch (ValueTypeMappings.switchMapping[valueType - 1]) {
            case 1:
                return coerceToInt(value);
            case 2:
                return coerceToBoolean(value);
            case 3:
                // A non-numeric string makes getAsFloat throw NumberFormatException, which is not
                // caught here.
                return value.getAsFloat();
            case 4:
                return value.getAsString();
            default:
                throw new IllegalFeedTypeException();
        }
    }

    /**
     * Coerce considering json type
     */
    private int coerceToInt(JsonPrimitive value) {
        if (value.isBoolean()) {
            // JSON true becomes 1 and false becomes 0.
            return value.getAsBoolean() ? 1 : 0;
        }
        // A number is truncated, so 3.7 gives 3; a string such as "abc" throws
        // NumberFormatException.
        return value.getAsInt();
    }

    /**
     * Coerce considering json type
     */
    private boolean coerceToBoolean(JsonPrimitive value) {
        if (value.isNumber()) {
            // Non-zero after truncation means true: 2.5 gives 2 and true, while 0.5 gives 0 and
            // false.
            return value.getAsNumber().intValue() != 0;
        }
        // A string is parsed case-insensitively, so "TRUE" gives true and "yes" gives false.
        return value.getAsBoolean();
    }
}
