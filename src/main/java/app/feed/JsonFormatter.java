/*
 * Pretty-prints a JSON string with four-space indentation, choosing JSONObject or JSONArray by its
 * first character.
 */
package app.feed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonFormatter implements ParamConverter {
    @Override
    public final String convert(Object input) {
        return prettyPrint((String) input);
    }

    public static String prettyPrint(String json) {
        // Null, empty or whitespace-only input fails, and so does text that starts with neither {
        // nor [; leading spaces count, so " {}" throws FormatException.
        if (json != null && json.trim().length() != 0) {
            try {
                if (json.startsWith("{")) {
                    return new JSONObject(json).toString(4);
                } else if (json.startsWith("[")) {
                    return new JSONArray(json).toString(4);
                } else {
                    throw new FormatException((byte) 0);
                }
            } catch (Exception e) {
                throw new FormatException("Parse JSON error. JSON string:" + json, e);
            }
        } else {
            throw new FormatException((byte) 0);
        }
    }
}
