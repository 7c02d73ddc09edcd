/*
 * Converts between org.json trees and plain Java Lists and Maps in both directions, and also
 * exposes the app's shared Gson. toList and toMap call each other to turn nested JSONArray and
 * JSONObject values into ArrayList and LinkedHashMap instances holding Long, Double, Integer,
 * String, Boolean or null. toJsonArray and toJsonObject rebuild org.json values the same recursive
 * way. JSONExceptions are rethrown through sneakyThrow, so callers of toList and toJsonObject get
 * them without a throws clause. All the Gson helpers go through AppGsonConverter except
 * createGsonBuilder.
 */
package app.feed;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter {
    /**
     * Copies each element by its runtime type, recursing into nested objects and arrays, so the
     * result holds no org.json containers.
     */
    public static List<Object> toList(JSONArray jsonArray) {
        try {
            List<Object> list = new ArrayList<Object>();
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                Object value = jsonArray.opt(i);
                if (value instanceof Long) {
                    list.add(jsonArray.optLong(i));
                } else if (value instanceof Double) {
                    list.add(jsonArray.optDouble(i));
                } else if (value instanceof Integer) {
                    list.add(jsonArray.getInt(i));
                } else if (value instanceof String) {
                    list.add(jsonArray.optString(i));
                } else if (value instanceof JSONObject) {
                    list.add(toMap(jsonArray.optJSONObject(i)));
                } else if (value instanceof JSONArray) {
                    list.add(toList(jsonArray.optJSONArray(i)));
                } else if (value instanceof Boolean) {
                    list.add(jsonArray.optBoolean(i));
                } else {
                    // JSONObject.NULL, Float, BigDecimal and any other type become null, so the
                    // list always has as many entries as the array.
                    list.add(null);
                }
            }
            return list;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Uses the same type dispatch as toList, and the LinkedHashMap keeps keys in the order that
     * keys() yields them.
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.opt(key);
            if (value instanceof Long) {
                map.put(key, jsonObject.optLong(key));
            } else if (value instanceof Double) {
                map.put(key, jsonObject.optDouble(key));
            } else if (value instanceof Integer) {
                map.put(key, jsonObject.optInt(key));
            } else if (value instanceof String) {
                map.put(key, jsonObject.optString(key));
            } else if (value instanceof JSONObject) {
                map.put(key, toMap(jsonObject.optJSONObject(key)));
            } else if (value instanceof JSONArray) {
                map.put(key, toList(jsonObject.optJSONArray(key)));
            } else if (value instanceof Boolean) {
                map.put(key, jsonObject.optBoolean(key));
            } else {
                // An explicit JSON null or an unhandled type still keeps its key, mapped to null.
                map.put(key, null);
            }
        }
        return map;
    }

    /**
     * Entries that are null or of an unlisted type are skipped, so the output can be shorter than
     * the input; [1, null, "a"] becomes [1,"a"].
     */
    public static JSONArray toJsonArray(List<? extends Object> list) throws JSONException {
        JSONArray json = new JSONArray();
        for (Object value : list) {
            if (value instanceof Float) {
                // JSONArray has no float overload, so the float widens to double and 0.1f is
                // stored as 0.10000000149011612.
                json.put(((Number) value).floatValue());
            } else if (value instanceof Long) {
                // Long is stored as a double, so values above 2^53 lose precision: 2^53 + 1 comes
                // back as 2^53.
                json.put((double) ((Number) value).longValue());
            } else if (value instanceof Integer) {
                json.put(((Number) value).intValue());
            } else if (value instanceof Double) {
                json.put(((Number) value).doubleValue());
            } else if (value instanceof String) {
                json.put(value);
            } else if (value instanceof Boolean) {
                json.put(((Boolean) value).booleanValue());
            } else if (value instanceof Map) {
                // A nested container that fails to convert, such as one holding NaN, aborts this
                // whole array.
                try {
                    json.put(toJsonObject((Map) value));
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            } else if (value instanceof List) {
                try {
                    json.put(toJsonArray((List) value));
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            }
        }
        return json;
    }

    /**
     * Any entry whose value is null or of an unlisted type is left out, so that key is absent from
     * the result, not mapped to null.
     */
    public static JSONObject toJsonObject(Map<String, ? extends Object> map) {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof Long) {
                    json.put(key, (double) ((Number) value).longValue());
                } else if (value instanceof Float) {
                    json.put(key, ((Number) value).floatValue());
                } else if (value instanceof Integer) {
                    json.put(key, ((Number) value).intValue());
                } else if (value instanceof Double) {
                    json.put(key, ((Number) value).doubleValue());
                } else if (value instanceof String) {
                    json.put(key, value);
                } else if (value instanceof Boolean) {
                    json.put(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Map) {
                    try {
                        // A nested failure escapes, and the whole object is lost.
                        json.put(key, toJsonObject((Map) value));
                    } catch (Exception e) {
                        throw sneakyThrow(e);
                    }
                } else if (value instanceof List) {
                    try {
                        json.put(key, toJsonArray((List) value));
                    } catch (Exception e) {
                        throw sneakyThrow(e);
                    }
                }
            }
            return json;
        } catch (JSONException e) {
            // Android's JSONObject.put rejects a null key and a NaN or infinite double with
            // JSONException, which surfaces here as an unchecked throw.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the original throwable propagates unchanged;
        // the return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * The class has no other fields, so every getInstance caller shares this one stateless object.
     */
    private static final JsonConverter INSTANCE = new JsonConverter();

    /** The converter object, for callers that reach the parser through it. */
    public static JsonConverter getInstance() {
        return INSTANCE;
    }

    /** The app's shared Gson. */
    public final Gson getParser() {
        return AppGsonConverter.getGson();
    }

    public static Gson getGson() {
        return AppGsonConverter.getGson();
    }

    /**
     * Returns a default builder, not one carrying the shared Gson's settings.
     */
    public static GsonBuilder createGsonBuilder() {
        return new GsonBuilder();
    }

    public static String toJson(Object value) {
        return AppGsonConverter.getGson().toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return AppGsonConverter.fromJson(json, type);
    }
}
