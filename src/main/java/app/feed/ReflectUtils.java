package app.feed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Finds fields and methods, hidden ones too, on a class or its superclasses; null when there is none. */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException | RuntimeException e) {
                // Not declared here: look in the superclass.
            }
        }
        return null;
    }

    public static Field getField(Class<?> type, String name) {
        return findField(type, name);
    }

    public static Method getMethod(Class<?> type, String name, Class<?>[] parameterTypes) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException | RuntimeException e) {
                // Not declared here: look in the superclass.
            }
        }
        return null;
    }

    /** Calls a static method of a class found by name; null when it cannot be called. */
    public static Object invokeStatic(String className, String methodName, Object[] args) {
        return ReflectInvoker.invoke(className, methodName, args);
    }
}
