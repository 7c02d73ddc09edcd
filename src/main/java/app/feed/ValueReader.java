package app.feed;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Parses an encoded string; ConfigResolver treats a null result as no value.
 */
public interface ValueReader {
    <T> T read(String encoded, Type type);

    /** The value of one model input feature in a run's input map (BaseModelRunner), or null. */
    static Object read(Map<String, ?> inputs, String feature) {
        return inputs == null ? null : inputs.get(feature);
    }
}
