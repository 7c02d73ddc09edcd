// Stand-in for the outside hybrid page framework (Lynx bridge): a WritableArray kept in a plain
// Java list; nested maps and lists read back as JavaOnlyMap and JavaOnlyArray.
package com.lynx.react.bridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JavaOnlyArray extends ArrayList<Object> implements WritableArray {
    public JavaOnlyArray() {
    }

    public JavaOnlyArray(Collection<?> items) {
        super(items);
    }

    static JavaOnlyArray asArray(Object value) {
        if (value == null || value instanceof JavaOnlyArray) {
            return (JavaOnlyArray) value;
        }
        return new JavaOnlyArray((List<?>) value);
    }

    @Override
    public boolean isNull(int index) {
        return get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) get(index)).intValue();
    }

    @Override
    public long getLong(int index) {
        return ((Number) get(index)).longValue();
    }

    @Override
    public String getString(int index) {
        Object value = get(index);
        return value == null ? null : value.toString();
    }

    @Override
    public ReadableArray getArray(int index) {
        return asArray(get(index));
    }

    @Override
    public ReadableMap getMap(int index) {
        return JavaOnlyMap.asMap(get(index));
    }

    @Override
    public ReadableType getType(int index) {
        return ReadableType.of(get(index));
    }

    @Override
    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(this);
    }

    @Override
    public ArrayList<Object> asArrayList() {
        return this;
    }

    @Override
    public void pushMap(ReadableMap value) {
        add(value);
    }
}
