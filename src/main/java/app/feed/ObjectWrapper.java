/*
 * Wraps any object as an IObjectWrapper binder and gets it back out. unwrap reads the field
 * directly for a local ObjectWrapper. Otherwise it falls back to reflection on the binder's class,
 * which must hold the object in its only real field.
 */
package app.feed;

import android.os.IBinder;

import java.lang.reflect.Field;

public final class ObjectWrapper<T> extends ObjectWrapperStub {
    public final Object object;

    public ObjectWrapper(Object t) {
        this.object = t;
    }

    public static <T> IObjectWrapper wrap(T t) {
        return new ObjectWrapper<>(t);
    }

    public static <T> T unwrap(IObjectWrapper iObjectWrapper) {
        if (iObjectWrapper instanceof ObjectWrapper) {
            return (T) ((ObjectWrapper) iObjectWrapper).object;
        }
        // The fallback needs exactly one non-synthetic declared field that is not yet accessible.
        // For example, a class with two such fields ends with i = 2 and is rejected with
        // IllegalArgumentException before any read.
        IBinder asBinder = iObjectWrapper.asBinder();
        Field[] declaredFields = asBinder.getClass().getDeclaredFields();
        Field field = null;
        int i = 0;
        for (Field field2 : declaredFields) {
            if (!field2.isSynthetic()) {
                i++;
                field = field2;
            }
        }
        if (i != 1) {
            throw new IllegalArgumentException("");
        }
        Preconditions.checkNotNull(field);
        if (field.isAccessible()) {
            throw new IllegalArgumentException("");
        }
        // The accessible flag is set on the Field object and stays set after the read.
        field.setAccessible(true);
        try {
            return (T) field.get(asBinder);
        } catch (NullPointerException e) {
            throw new IllegalArgumentException("Binder object is null.", e);
        } catch (IllegalAccessException e2) {
            throw new IllegalArgumentException("Could not access the field in remoteBinder.", e2);
        }
    }
}
