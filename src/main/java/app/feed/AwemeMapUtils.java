package app.feed;

import java.util.Collection;
import java.util.Map;

/** Type checks and casts for maps of unknown type. */
public final class AwemeMapUtils {
    private AwemeMapUtils() {
    }

    /** Whether the value is a map that request parameters can be added to. */
    public static boolean shouldMarkSdk(Object value) {
        return value instanceof Map;
    }

    /** Whether the value is a collection holding at least one element; null is not. */
    public static boolean isNotEmpty(Object value) {
        return value instanceof Collection && !((Collection<?>) value).isEmpty();
    }

    @SuppressWarnings("unchecked")
    public static Map<Object, Object> asMap(Object value) {
        return (Map<Object, Object>) value;
    }
}
