package app.feed;

import java.lang.reflect.Type;

/**
 * Parses an encoded string; ConfigResolver treats a null result as no value.
 */
public interface ValueReader {
    <T> T read(String encoded, Type type);
}
