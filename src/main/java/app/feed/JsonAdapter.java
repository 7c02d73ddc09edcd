package app.feed;

import java.lang.reflect.Type;

/**
 * Pluggable conversion between JSON text and objects of a reflective type.
 */
public interface JsonAdapter {
    <T> T fromJson(String str, Type type);

    <T> String toJson(T t);
}
