package app.feed;

import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.react.bridge.ReadableType;

import org.json.JSONObject;

import java.util.List;

/** Reads a hybrid page engine array through the ArrayReader interface. */
public final class LynxArrayReader implements ArrayReader {
    public final ReadableArray array;

    public LynxArrayReader(ReadableArray array) {
        this.array = array;
    }

    /** The ValueType of the same name; Null for a null type. */
    public static ValueType typeOf(ReadableType type) {
        return type == null ? ValueType.Null : ValueType.valueOf(type.name());
    }

    @Override
    public int size() {
        return array.size();
    }

    @Override
    public boolean getBoolean(int index) {
        return array.getBoolean(index);
    }

    @Override
    public double getNumber(int index) {
        return array.getDouble(index);
    }

    @Override
    public int getInt(int index) {
        return array.getInt(index);
    }

    @Override
    public String getString(int index) {
        return array.getString(index);
    }

    @Override
    public byte[] getBytes(int index) {
        Object item = array.toArrayList().get(index);
        return item instanceof byte[] ? (byte[]) item : new byte[0];
    }

    @Override
    public ArrayReader getArray(int index) {
        ReadableArray item = array.getArray(index);
        return item != null ? new LynxArrayReader(item) : null;
    }

    @Override
    public MapReader getMap(int index) {
        ReadableMap item = array.getMap(index);
        return item != null ? new LynxMapReader(item) : null;
    }

    @Override
    public ValueType getType(int index) {
        return typeOf(array.getType(index));
    }

    /** The item as a JSON value (lists and maps become JSON arrays and objects). */
    @Override
    public ParamValue getValue(int index) {
        return new JsonParamValue(JSONObject.wrap(array.toArrayList().get(index)));
    }

    @Override
    public List<Object> toList() {
        return array.toArrayList();
    }
}
