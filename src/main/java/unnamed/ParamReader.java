package unnamed;

import app.feed.ArrayReader;
import app.feed.MapReader;
import app.feed.ParamUtils;
import app.feed.ParamValue;
import app.feed.ValueType;

/**
 * Reads a bridge param by key, giving null when the key is missing or holds another type.
 */
public final class ParamReader {
    private ParamReader() {
    }

    private static ParamValue value(MapReader params, String key, ValueType type) {
        if (params == null || !params.has(key)) {
            return null;
        }
        ParamValue value = params.getValue(key);
        return value != null && value.getType() == type ? value : null;
    }

    public static String getString(MapReader params, String key) {
        ParamValue value = value(params, key, ValueType.String);
        return value != null ? value.getString() : null;
    }

    public static Boolean getBoolean(MapReader params, String key) {
        ParamValue value = value(params, key, ValueType.Boolean);
        return value != null ? value.getBoolean() : null;
    }

    /** An Int, or a Number truncated toward zero. */
    public static Integer getInt(MapReader params, String key) {
        ParamValue value = value(params, key, ValueType.Int);
        if (value != null) {
            return value.getInt();
        }
        value = value(params, key, ValueType.Number);
        return value != null ? (int) value.getNumber() : null;
    }

    public static Integer getInteger(MapReader params, String key) {
        return getInt(params, key);
    }

    public static MapReader getMap(MapReader params, String key) {
        return params != null ? ParamUtils.getMap(params, key) : null;
    }

    public static ArrayReader getArray(MapReader params, String key) {
        return params != null ? ParamUtils.getArray(params, key) : null;
    }

    /** The plain Java value: String, Double, Boolean, Integer, Long, Map, List, byte[] or null. */
    public static Object unwrap(ParamValue value) {
        if (value == null) {
            return null;
        }
        switch (value.getType()) {
            case String:
                return value.getString();
            case Number:
                return value.getNumber();
            case Boolean:
                return value.getBoolean();
            case Int:
                return value.getInt();
            case Long:
                return value.getLong();
            case Map:
                MapReader map = value.getMap();
                return map != null ? ParamUtils.toMap(map) : null;
            case Array:
                ArrayReader array = value.getArray();
                return array != null ? ParamUtils.toList(array) : null;
            case ByteArray:
                return value.getBytes();
            default:
                return null;
        }
    }

    public static Object toValue(ParamValue value) {
        return unwrap(value);
    }
}
