/*
 * Converts map and array readers into org.json objects by walking every key or index and copying
 * each value according to its reported type. toJsonObject and toJsonArray call each other for
 * nested maps and arrays, so recursion depth follows the input's nesting. Values of an unhandled
 * type, and nested values whose reader comes back null, are left out of the result. Any failure
 * leaves through rethrow unchanged.
 */
package app.feed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReadableMapJsonConverter {
    public static final JSONObject toJsonObject(MapReader mapReader) {
        try {
            JSONObject json = new JSONObject();
            KeyIterator keys = mapReader.keys();
            // JSONObject.put replaces an earlier value, so if the iterator yields the same key
            // twice, the last value wins.
            while (keys.hasNext()) {
                String nextKey = keys.nextKey();
                ParamValue value = mapReader.getValue(nextKey);
                switch (value.getType()) {
                    case String:
                        json.put(nextKey, value.getString());
                        break;
                    case Map:
                        MapReader map = value.getMap();
                        // A Map-typed value whose reader is null is skipped entirely, so the key
                        // is absent from the output rather than mapped to JSON null.
                        if (map != null) {
                            json.put(nextKey, toJsonObject(map));
                            break;
                        } else {
                            break;
                        }
                    case Array:
                        ArrayReader array = value.getArray();
                        if (array != null) {
                            json.put(nextKey, toJsonArray(array));
                            break;
                        } else {
                            break;
                        }
                    case Int:
                        json.put(nextKey, value.getInt());
                        break;
                    case Number:
                        // If getNumber yields a double, NaN or infinity makes put throw
                        // JSONException, which leaves through the catch below.
                        json.put(nextKey, value.getNumber());
                        break;
                    case Boolean:
                        json.put(nextKey, value.getBoolean());
                        break;
                    default:
                        break;
                }
            }
            return json;
        } catch (Throwable thrown) {
            // Every throwable, including the checked JSONException, propagates as is; the catch
            // only lets the method avoid a throws clause.
            throw rethrow(thrown);
        }
    }

    public static final JSONArray toJsonArray(ArrayReader arrayReader) {
        try {
            JSONArray json = new JSONArray();
            int size = arrayReader.size();
            // The size is read once before the loop, and indices 0 to size-1 are visited in order.
            for (int i = 0; i < size; i++) {
                ParamValue value = arrayReader.getValue(i);
                switch (value.getType()) {
                    case String:
                        json.put(value.getString());
                        break;
                    case Map:
                        MapReader map = value.getMap();
                        // Skipped elements get no placeholder, so later elements shift down.
                        // Example: three values whose middle one is a Map with a null reader give
                        // a JSON array of length 2, with the third value at index 1.
                        if (map != null) {
                            json.put(toJsonObject(map));
                            break;
                        } else {
                            break;
                        }
                    case Array:
                        ArrayReader array = value.getArray();
                        if (array != null) {
                            json.put(toJsonArray(array));
                            break;
                        } else {
                            break;
                        }
                    case Int:
                        json.put(value.getInt());
                        break;
                    case Number:
                        json.put(value.getNumber());
                        break;
                    case Boolean:
                        json.put(value.getBoolean());
                        break;
                    default:
                        break;
                }
            }
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the org.json calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // the original throwable is thrown unchanged and the method never returns normally.
        throw (T) thrown;
    }
}
