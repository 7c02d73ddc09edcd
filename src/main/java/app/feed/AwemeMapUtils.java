package app.feed;

import java.util.Map;

/** Type checks and casts for maps of unknown type. */
public final class AwemeMapUtils {
    private AwemeMapUtils() {
    }

    /** Whether the value is a map that request parameters can be added to. */
    public static boolean shouldMarkSdk(Object value) {
        return value instanceof Map;
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> asMap(Object value) {
        return (Map<K, V>) value;
    }
}
