/*
 * Finds a declared field by name and reads it reflectively, returning null instead of throwing
 * when the field is missing or unreadable. findField picks a lookup path by API level: newer
 * releases call Class getDeclaredField through reflection on the class object and look only at
 * that class. Older releases go through findFieldWithCache, which also searches superclasses and
 * caches hits in a shared map.
 */
package app.feed;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class FieldReflectionUtils {
    public static final Map<String, Field> fieldCache = new HashMap<>();

    public static Object getFieldValue(Object obj, String name) {
        // obj must not be null; its runtime class is what gets searched.
        Field field = findField(obj.getClass(), name);
        if (field == null) {
            return null;
        }
        try {
            return field.get(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Field findField(Class<?> clazz, String name) {
        // From API 28 (and the API 27 preview) the field is looked up by invoking Class#getDeclaredField reflectively
        if (Build.VERSION.SDK_INT >= 28 || (Build.VERSION.SDK_INT == 27 && Build.VERSION.PREVIEW_SDK_INT > 0)) {
            try {
                Method getDeclaredField = Class.class.getDeclaredMethod("getDeclaredField", String.class);
                Field field = (Field) getDeclaredField.invoke(clazz, name);
                // A missing field makes invoke throw, which the Throwable catch turns into null.
                field.setAccessible(true);
                return field;
            } catch (Throwable unused) {
                return null;
            }
        } else {
            return findFieldWithCache(clazz, name);
        }
    }

    // Walks up the class hierarchy; found fields are cached by class and field name
    public static Field findFieldWithCache(Class<?> clazz, String name) {
        String fieldKey = clazz.toString() + "#" + name;
        Field field;
        // The map is a plain HashMap, so every read and write holds its lock; two threads can
        // still both miss and look up the same field.
        synchronized (fieldCache) {
            field = fieldCache.get(fieldKey);
        }
        if (field != null) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        }
        // Misses are not cached, so an absent field is searched again on every call.
        while (clazz != null) {
            try {
                Field declaredField = clazz.getDeclaredField(name);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                synchronized (fieldCache) {
                    fieldCache.put(fieldKey, declaredField);
                }
                return declaredField;
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }
}
