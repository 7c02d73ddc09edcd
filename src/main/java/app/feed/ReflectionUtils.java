/*
 * Finds a field declared directly on the named class, not an inherited one, and makes it
 * accessible; any failure, such as an unknown class or field, returns null.
 */
package app.feed;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    public static Field findField(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (Exception unused) {
            return null;
        }
    }
}
