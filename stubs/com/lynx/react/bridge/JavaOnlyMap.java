// Stand-in for the outside hybrid page framework (Lynx bridge): a WritableMap kept in a plain
// Java hash map; nested maps and lists read back as JavaOnlyMap and JavaOnlyArray.
package com.lynx.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {
    public JavaOnlyMap() {
    }

    public JavaOnlyMap(Map<?, ?> map) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            put(String.valueOf(e.getKey()), e.getValue());
        }
    }

    static JavaOnlyMap asMap(Object value) {
        if (value == null || value instanceof JavaOnlyMap) {
            return (JavaOnlyMap) value;
        }
        return new JavaOnlyMap((Map<?, ?>) value);
    }

    @Override
    public boolean hasKey(String name) {
        return containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return get(name) == null;
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) get(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) get(name)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return ((Number) get(name)).intValue();
    }

    @Override
    public long getLong(String name) {
        return ((Number) get(name)).longValue();
    }

    @Override
    public String getString(String name) {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    @Override
    public ReadableArray getArray(String name) {
        return JavaOnlyArray.asArray(get(name));
    }

    @Override
    public ReadableMap getMap(String name) {
        return asMap(get(name));
    }

    @Override
    public ReadableType getType(String name) {
        return ReadableType.of(get(name));
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(this);
    }
}
