/*
 * Implements ParamValue over a LynxValue, translating each ReadableType into the ValueType of the
 * same name and wrapping nested arrays and maps in Lynx readers. The scalar getters add no checks
 * or conversions, so their behaviour on a mismatched type is whatever LynxValue's as methods do.
 * This is in contrast to JsonParamValue, whose getters throw on any class mismatch.
 */
package app.feed;

import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.react.bridge.ReadableType;

/**
 * Delegates every read to a LynxValue; unlike JsonParamValue, it supports Long and byte arrays.
 */
public final class LynxValueAdapter implements ParamValue {
    public final LynxValue value;

    public LynxValueAdapter(LynxValue value) {
        this.value = value;
    }

    @Override
    public final boolean isNull() {
        return value.isNull();
    }

    @Override
    public final ValueType getType() {
        ReadableType type = value.getType();
        // Switching on a null enum would throw NullPointerException, so a missing type is mapped
        // to Null first.
        if (type == null) {
            return ValueType.Null;
        }
        switch (type) {
            case Null: return ValueType.Null;
            case Array: return ValueType.Array;
            case Boolean: return ValueType.Boolean;
            case Map: return ValueType.Map;
            case Number: return ValueType.Number;
            case String: return ValueType.String;
            case Int: return ValueType.Int;
            case Long: return ValueType.Long;
            case ByteArray: return ValueType.ByteArray;
            // Maps any ReadableType constant not listed above to Null.
            default: return ValueType.Null;
        }
    }

    @Override
    public final boolean getBoolean() {
        return value.asBoolean();
    }

    @Override
    public final double getNumber() {
        return value.asDouble();
    }

    @Override
    public final int getInt() {
        return value.asInt();
    }

    @Override
    public final String getString() {
        return value.asString();
    }

    @Override
    public final long getLong() {
        return value.asLong();
    }

    @Override
    public final byte[] getBytes() {
        return value.asByteArray();
    }

    @Override
    public final ArrayReader getArray() {
        ReadableArray arr = value.asArray();
        // A null from asArray becomes a null reader, whereas JsonParamValue.getArray throws on a
        // mismatch.
        if (arr != null) {
            return new LynxArrayReader(arr);
        }
        return null;
    }

    @Override
    public final MapReader getMap() {
        ReadableMap map = value.asMap();
        if (map != null) {
            return new LynxMapReader(map);
        }
        return null;
    }
}
