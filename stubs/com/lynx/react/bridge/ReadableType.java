// Stand-in for the outside hybrid page framework (Lynx bridge): the kind of a value held in a
// ReadableMap or ReadableArray.
package com.lynx.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Int,
    Long,
    Number,
    String,
    Map,
    Array,
    ByteArray;

    /** The kind of a plain Java value as the bridge carries it. */
    public static ReadableType of(Object value) {
        if (value == null) {
            return Null;
        }
        if (value instanceof java.lang.Boolean) {
            return Boolean;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return Int;
        }
        if (value instanceof java.lang.Long) {
            return Long;
        }
        if (value instanceof java.lang.Number) {
            return Number;
        }
        if (value instanceof CharSequence || value instanceof Character) {
            return String;
        }
        if (value instanceof java.util.Map) {
            return Map;
        }
        if (value instanceof java.util.List) {
            return Array;
        }
        if (value instanceof byte[]) {
            return ByteArray;
        }
        return Null;
    }
}
