/*
 * Converts values to and from the JSON text of a TypedStorageValue, which is a type name plus the
 * value written as a string. encode picks the name from the value's runtime class, and decode
 * switches on that name to rebuild the value. So a Boolean, Integer, Double, String, List or Map
 * comes back as the same kind.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StorageValueCodec {

    /**
     * For example, {"type":"Int","value":"42"} gives Integer 42. A type name that is not a
     * ParamType constant makes valueOf throw. Unparsable Int or Number text throws
     * NumberFormatException, and neither exception is caught here.
     */
    public static Object decode(String jsonData) {
        TypedStorageValue data = (TypedStorageValue) StorageValueJsonUtils.fromJson(jsonData, TypedStorageValue.class);
        TypedStorageValue result = data;
        String value_ = result.value;

        switch (ParamType.valueOf(result.type)) {
            case Boolean: {
                return Boolean.parseBoolean(value_);
            }
            case Int: {
                return Integer.parseInt(value_);
            }
            case Number: {
                return Double.parseDouble(value_);
            }
            case String: {
                return value_;
            }
            case Array: {
                return StorageValueJsonUtils.fromJson(value_, List.class);
            }
            case Map: {
                return StorageValueJsonUtils.fromJson(value_, Map.class);
            }
            // Any other ParamType constant gives null.
            default: {
                return null;
            }
        }
    }

    /**
     * Wraps value as the JSON text of a TypedStorageValue. Unsupported types, including null, give an
     * empty string instead of an exception.
     */
    public static String encode(Object value) {
        String type = "";
        String value_ = "";
        // An ArrayReader or MapReader is swapped for its list or map and classified again on the
        // next pass, so it is stored as Array or Map.
        label:
        while (true) {
            Map<String, Object> map = new LinkedHashMap<>();
            if (value instanceof Boolean) {
                type = ParamType.Boolean.name();
                value_ = String.valueOf(((Boolean) value).booleanValue());
            } else if (value instanceof Integer) {
                type = ParamType.Int.name();
                value_ = String.valueOf(((Number) value).intValue());
            } else if (value instanceof Double) {
                type = ParamType.Number.name();
                value_ = String.valueOf(((Number) value).doubleValue());
            } else if (value instanceof String) {
                type = ParamType.String.name();
                value_ = String.valueOf(value);
            } else if (value instanceof ArrayReader) {
                value = ((ArrayReader) value).toList();
                continue label;
            } else if (value instanceof MapReader) {
                value = ((MapReader) value).toMap();
                continue label;
            } else if (value instanceof List) {
                type = ParamType.Array.name();
                // The list or map is stored as JSON text nested as a string inside the outer JSON,
                // so decode parses it twice.
                value_ = StorageValueJsonUtils.gson.toJson(value);
            } else if (value instanceof Map) {
                type = ParamType.Map.name();
                value_ = StorageValueJsonUtils.gson.toJson(value);
            } else {
                return "";
            }
            return StorageValueJsonUtils.gson.toJson(new TypedStorageValue(type, value_));
        }
    }
}
