package app.feed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reaches optional classes (such as the software codec plug-in) by name: calls a static method or a
 * constructor. Any failure, including a missing class, gives null.
 */
public final class ReflectInvoker {
    private ReflectInvoker() {
    }

    /** Calls the static method of that name whose parameters take the arguments. */
    public static Object invoke(String className, String methodName, Object[] args) {
        try {
            for (Method m : Class.forName(className).getMethods()) {
                if (m.getName().equals(methodName) && Modifier.isStatic(m.getModifiers())
                        && m.getParameterTypes().length == args.length) {
                    try {
                        return m.invoke(null, args);
                    } catch (IllegalArgumentException wrongTypes) {
                        // An overload with other parameter types: try the next one.
                    }
                }
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
        return null;
    }

    public static Object invokeStatic(String className, String methodName, Object[] args) {
        return invoke(className, methodName, args);
    }

    /** Builds an instance through the constructor of those parameter types. */
    public static Object invoke(String className, Class<?>[] parameterTypes, Object[] args) {
        try {
            Constructor<?> c = Class.forName(className).getDeclaredConstructor(parameterTypes);
            c.setAccessible(true);
            return c.newInstance(args);
        } catch (ReflectiveOperationException | LinkageError | IllegalArgumentException e) {
            return null;
        }
    }

    public static Object newInstance(String className, Class<?>[] parameterTypes, Object[] args) {
        return invoke(className, parameterTypes, args);
    }
}
