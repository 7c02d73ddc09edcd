/*
 * Wraps one raw org.json value and reads it strictly. Each typed getter returns the value only
 * when its runtime class matches, and otherwise throws an undeclared checked Exception with an
 * empty message through sneakyThrow. getType checks classes in the same order as the JSON readers,
 * Integer before Number. Nested arrays and objects come back as new readers over the same data.
 */
package app.feed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonParamValue implements ParamValue {
    public final Object value;

    public JsonParamValue(Object value) {
        this.value = value;
    }

    @Override
    public final boolean isNull() {
        // Only a Java null counts; JSONObject.NULL returns false here, although getType reports
        // Null for it.
        return value == null;
    }

    @Override
    public final ValueType getType() {
        Object val = value;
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
        return ValueType.Null;
    }

    @Override
    public final boolean getBoolean() {
        Object val = value;
        if (val instanceof Boolean) {
            return (Boolean) val;
        }
        throw sneakyThrow(new Exception(""));
    }

    @Override
    public final double getNumber() {
        // Accepts only Double, Integer, Float and Long, widening each to double, so a BigDecimal
        // or a numeric string throws.
        Object val = value;
        if (val instanceof Double) {
            return ((Number) val).doubleValue();
        }
        if (val instanceof Integer) {
            return ((Number) val).intValue();
        }
        if (val instanceof Float) {
            return ((Number) val).floatValue();
        }
        if (val instanceof Long) {
            return ((Number) val).longValue();
        }
        throw sneakyThrow(new Exception(""));
    }

    @Override
    public final int getInt() {
        Object val = value;
        if (val instanceof Integer) {
            // Only an Integer qualifies, so a Long such as 5L throws rather than narrowing.
            return ((Number) val).intValue();
        }
        throw sneakyThrow(new Exception(""));
    }

    @Override
    public final String getString() {
        Object val = value;
        if (val instanceof String) {
            return (String) val;
        }
        throw sneakyThrow(new Exception(""));
    }

    @Override
    public final long getLong() {
        Object val = value;
        if (val instanceof Long) {
            // Only a Long qualifies, even though getType reports a Long as Number, and an Integer
            // throws here.
            return ((Number) val).longValue();
        }
        throw sneakyThrow(new Exception(""));
    }

    @Override
    public final byte[] getBytes() {
        // No byte data is read, and each call returns a new empty array.
        return new byte[0];
    }

    @Override
    public final ArrayReader getArray() {
        Object val = value;
        if (val instanceof JSONArray) {
            // The reader wraps the same JSONArray, so later changes to it show through.
            return new JsonArrayReader((JSONArray) val);
        }
        throw sneakyThrow(new Exception(""));
    }

    @Override
    public final MapReader getMap() {
        Object val = value;
        if (val instanceof JSONObject) {
            return new JsonObjectReader((JSONObject) val);
        }
        throw sneakyThrow(new Exception(""));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
