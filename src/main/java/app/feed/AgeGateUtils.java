package app.feed;

import java.util.List;
import java.util.Map;

/** Type checks and casts of values of unknown type (lists and maps from bridges and JSON). */
public final class AgeGateUtils {
    private AgeGateUtils() {
    }

    public static boolean isList(Object value) {
        return value instanceof List;
    }

    public static boolean isMap(Object value) {
        return value instanceof Map;
    }

    public static boolean isMutableMap(Object value) {
        return value instanceof Map;
    }

    public static boolean isEmptyMap(Object value) {
        return isMutableMap(value);
    }

    public static boolean isNotEmpty(Object value) {
        return isMutableMap(value);
    }

    public static boolean isValidMap(Object value) {
        return isMutableMap(value);
    }

    /** The value as a modifiable list; a value that is not a list throws ClassCastException. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> asMutableList(Object value) {
        return (List<T>) value;
    }

    /** The list itself, typed by its elements. */
    public static <T> List<T> asMutableList(List<T> value) {
        return value;
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> wrap(Object value) {
        return (Map<K, V>) value;
    }

    public static <K, V> Map<K, V> toResultMap(Object value) {
        return wrap(value);
    }
}
