/*
 * Loads sun.misc.Unsafe and its instance once, in the static initializer, through two reflection
 * helpers. findMethod returns null when the method is missing and invokeMethod passes that null
 * through, so unsafeInstance stays null in that case.
 */
package app.feed;

import java.lang.reflect.Method;

public final class UnsafeHelper {
    public static Object unsafeInstance;
    public static Class unsafeClass;

    static {
        try {
            unsafeClass = Class.forName("sun.misc.Unsafe");
            Method unsafeMethod = findMethod(unsafeClass, "getUnsafe");
            unsafeInstance = invokeMethod(unsafeMethod, null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        try {
            return clazz.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object invokeMethod(Method method, Object receiver, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(receiver, args);
        } catch (Exception e) {
            // Any failure of the call, including an exception thrown by the method itself, is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
