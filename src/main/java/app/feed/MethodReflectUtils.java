/*
 * Reflection helpers where a missing method becomes null and a null method makes invokeMethod
 * return null without calling anything.
 */
package app.feed;

import java.lang.reflect.Method;

public final class MethodReflectUtils {
    public static MethodReflectUtils instance;

    public static Object invokeMethod(Method method, Object target, Object... args) {
        Object ret = null;
        if (method != null) {
            try {
                ret = method.invoke(target, args);
            } catch (Exception e) {
                // Any failure, including an exception thrown by the target, surfaces as an
                // unchecked RuntimeException.
                throw new RuntimeException(e);
            }
        }
        return ret;
    }

    public static Method findDeclaredMethod(Class<?> clazz, String name, Class<?>... paramTypes) {
        Method m = null;
        try {
            // getDeclaredMethod sees only this class's own methods, not inherited ones.
            m = clazz.getDeclaredMethod(name, paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return m;
    }
}
