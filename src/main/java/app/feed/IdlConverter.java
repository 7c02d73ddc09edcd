package app.feed;

import java.util.Map;

/**
 * Converts between a platform's bridge data (a Lynx map, a web JSON object) and the plain maps
 * that bridge methods read their params from and answer with.
 */
public interface IdlConverter<T> {
    /** The input as the params map of the bridge method class, or null when it cannot be read. */
    Map<String, Object> toModel(T input, Class<?> methodClass);

    /** toModel under the name the request side calls it. */
    default Map<String, Object> toMap(T input, Class<?> methodClass) {
        return toModel(input, methodClass);
    }

    /** A result map in the platform's format. */
    T fromMap(Map<String, ?> map);
}
