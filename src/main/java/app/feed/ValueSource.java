/*
 * Typed lookup by key; ConfigResolver treats a null result as meaning no value.
 */
package app.feed;

import java.lang.reflect.Type;

public interface ValueSource {
    <T> T read(String key, Type type);
}
