/*
 * Exposes an org.json JSONObject as a MapReader that reads by key. Scalar getters use opt
 * accessors and return defaults instead of throwing, while getArray and getMap return null when
 * the key is missing or holds another type. Each nested read wraps the sub-object in a new reader
 * without copying it.
 */
package app.feed;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonObjectReader implements MapReader {
    public final JSONObject object;

    public JsonObjectReader(JSONObject object) {
        this.object = object;
    }

    @Override
    public final KeyIterator keys() {
        Iterator<String> iter = object.keys();
        return new JsonKeyIterator(iter);
    }

    @Override
    public final boolean has(String key) {
        return object.has(key);
    }

    @Override
    public final Map<String, Object> toMap() {
        return JsonConverter.toMap(object);
    }

    @Override
    public final boolean isNull(String key) {
        // True both for a missing key and for an explicit JSON null, whereas has is true for the
        // explicit null.
        return object.isNull(key);
    }

    @Override
    public final boolean getBoolean(String key) {
        return object.optBoolean(key);
    }

    @Override
    public final double getNumber(String key) {
        // A missing or non-numeric value gives NaN rather than 0.
        return object.optDouble(key);
    }

    @Override
    public final int getInt(String key) {
        // A missing value gives 0 and doubles are truncated, so 3.7 reads as 3.
        return object.optInt(key);
    }

    @Override
    public final String getString(String key) {
        // Non-string values are turned into text, so 12 reads as "12", and a missing key reads as
        // "".
        return object.optString(key);
    }

    @Override
    public final ArrayReader getArray(String key) {
        JSONArray arr = object.optJSONArray(key);
        if (arr != null) {
            return new JsonArrayReader(arr);
        }
        return null;
    }

    @Override
    public final MapReader getMap(String key) {
        JSONObject obj = object.optJSONObject(key);
        if (obj != null) {
            return new JsonObjectReader(obj);
        }
        return null;
    }

    @Override
    public final ParamValue getValue(String key) {
        return new JsonParamValue(object.opt(key));
    }

    @Override
    public final ValueType getType(String key) {
        Object val = object.opt(key);
        if (val instanceof JSONArray) {
            return ValueType.Array;
        }
        if (val instanceof Boolean) {
            return ValueType.Boolean;
        }
        if (val instanceof JSONObject) {
            return ValueType.Map;
        }
        if (val instanceof Integer) {
            return ValueType.Int;
        }
        if (val instanceof Number) {
            return ValueType.Number;
        }
        if (val instanceof String) {
            return ValueType.String;
        }
        // Unlike JsonArrayReader and JsonParamValue, this reader reports a byte[] value as
        // ByteArray.
        if (val instanceof byte[]) {
            return ValueType.ByteArray;
        }
        return ValueType.Null;
    }
}
