// Stand-in for the outside common utility library's Reflect: a fluent wrapper over Java
// reflection. A Reflect made from a Class works on its static members, one made from an object on
// that object's members; each step wraps its result in a new Reflect, the value in `object`.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflect {
    public final Object object;
    private final boolean isClass;

    public Reflect(Object object) {
        this.object = object;
        this.isClass = object instanceof Class;
    }

    public static Reflect on(String className) throws ClassNotFoundException {
        return new Reflect(Class.forName(className));
    }

    public static Reflect on(Object object) {
        return new Reflect(object);
    }

    private Class<?> type() {
        return isClass ? (Class<?>) object : object.getClass();
    }

    private Object target() {
        return isClass ? null : object;
    }

    public Reflect call(String name, Object... args) throws ReflectiveOperationException {
        Method method = findMethod(type(), name, args);
        method.setAccessible(true);
        return new Reflect(method.invoke(target(), args));
    }

    public Reflect field(String name) throws ReflectiveOperationException {
        return new Reflect(findField(type(), name).get(target()));
    }

    /** The field's value, read as the given type. */
    public Reflect field(String name, Class<?> type) throws ReflectiveOperationException {
        return new Reflect(type.cast(findField(type(), name).get(target())));
    }

    public Reflect set(String name, Object value) throws ReflectiveOperationException {
        findField(type(), name).set(target(), value);
        return this;
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            try {
                Field field = t.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) throws NoSuchMethodException {
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            for (Method m : t.getDeclaredMethods()) {
                if (m.getName().equals(name) && matches(m.getParameterTypes(), args)) {
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static boolean matches(Class<?>[] params, Object[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            if (args[i] != null && !box(params[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        return Character.class;
    }
}
