package app.feed;

import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.react.bridge.ReadableMapKeySetIterator;

import org.json.JSONObject;

import java.util.Map;

/** Reads a hybrid page engine map through the MapReader interface. */
public final class LynxMapReader implements MapReader {
    public final ReadableMap map;

    public LynxMapReader(ReadableMap map) {
        this.map = map;
    }

    @Override
    public boolean getBoolean(String key) {
        return map.getBoolean(key);
    }

    @Override
    public double getNumber(String key) {
        return map.getDouble(key);
    }

    @Override
    public int getInt(String key) {
        return map.getInt(key);
    }

    @Override
    public String getString(String key) {
        return map.getString(key);
    }

    @Override
    public ArrayReader getArray(String key) {
        ReadableArray item = map.getArray(key);
        return item != null ? new LynxArrayReader(item) : null;
    }

    @Override
    public MapReader getMap(String key) {
        ReadableMap item = map.getMap(key);
        return item != null ? new LynxMapReader(item) : null;
    }

    @Override
    public ValueType getType(String key) {
        return LynxArrayReader.typeOf(map.getType(key));
    }

    /** The entry as a JSON value (lists and maps become JSON arrays and objects). */
    @Override
    public ParamValue getValue(String key) {
        return new JsonParamValue(JSONObject.wrap(map.toHashMap().get(key)));
    }

    @Override
    public KeyIterator keys() {
        ReadableMapKeySetIterator it = map.keySetIterator();
        return new KeyIterator() {
            @Override
            public boolean hasNext() {
                return it.hasNextKey();
            }

            @Override
            public String nextKey() {
                return it.nextKey();
            }
        };
    }

    @Override
    public boolean has(String key) {
        return map.hasKey(key);
    }

    @Override
    public boolean isNull(String key) {
        return map.isNull(key);
    }

    @Override
    public Map<String, Object> toMap() {
        return map.toHashMap();
    }
}
