/*
 * Exposes an org.json JSONArray as an ArrayReader that reads by index. Scalar getters use the
 * lenient opt accessors, so an out-of-range or mismatched index yields a default instead of an
 * exception, and getArray and getMap yield null. Nested containers are wrapped in new readers over
 * the same array data, and toList hands the array to JsonConverter for full conversion.
 */
package app.feed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayReader implements ArrayReader {
    public final JSONArray array;

    public JsonArrayReader(JSONArray array) {
        this.array = array;
    }

    @Override
    public final int size() {
        return array.length();
    }

    @Override
    public final boolean getBoolean(int index) {
        // Gives false when the element is missing or is not a boolean.
        return array.optBoolean(index);
    }

    @Override
    public final double getNumber(int index) {
        // A missing or non-numeric element gives NaN, not 0.
        return array.optDouble(index);
    }

    @Override
    public final List<Object> toList() {
        return JsonConverter.toList(array);
    }

    @Override
    public final int getInt(int index) {
        // A missing element gives 0, and a double is truncated, so 2.9 reads as 2.
        return array.optInt(index);
    }

    @Override
    public final String getString(int index) {
        return array.optString(index);
    }

    @Override
    public final ArrayReader getArray(int index) {
        JSONArray item = array.optJSONArray(index);
        if (item != null) {
            return new JsonArrayReader(item);
        }
        return null;
    }

    @Override
    public final MapReader getMap(int index) {
        JSONObject item = array.optJSONObject(index);
        if (item != null) {
            return new JsonObjectReader(item);
        }
        return null;
    }

    @Override
    public final ParamValue getValue(int index) {
        return new JsonParamValue(array.opt(index));
    }

    @Override
    public final byte[] getBytes(int index) {
        // Bytes are never read from JSON, so every index gets a new empty array.
        return new byte[0];
    }

    @Override
    public final ValueType getType(int index) {
        Object val = array.opt(index);
        if (val instanceof JSONArray) {
            return ValueType.Array;
        }
        if (val instanceof Boolean) {
            return ValueType.Boolean;
        }
        if (val instanceof JSONObject) {
            return ValueType.Map;
        }
        // Integer is tested before Number so that Integer elements report Int, while Long and
        // Double fall through to Number.
        if (val instanceof Integer) {
            return ValueType.Int;
        }
        if (val instanceof Number) {
            return ValueType.Number;
        }
        if (val instanceof String) {
            return ValueType.String;
        }
        return ValueType.Null;
    }
}
