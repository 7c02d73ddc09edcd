package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The read side of one model class, as the OptJsonAdapterFor$... adapters that
 * GsonOptTypeAdapterFactory hands out use it: each JSON name (the field's SerializedName, its
 * alternates, or else the field name) maps to one instance field of the class or its superclasses,
 * and the value is read with the adapter the shared Gson has for the field's declared type. Static
 * and transient fields take no JSON value. Names the class does not know are left for the caller to
 * skip.
 */
public abstract class OptJsonAdapter<T> extends BaseAdapter<T> {
    public final Class<T> modelClass;

    /** JSON name to field, built on first read. */
    public Map<String, Field> fields;

    public OptJsonAdapter(GsonWrapper config, Class<T> modelClass) {
        super(config);
        this.modelClass = modelClass;
    }

    /** A new model through its no-argument constructor, or without any constructor when it has none. */
    @Override
    public T createValue() {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                return UnsafeAllocator.INSTANCE.newInstance(modelClass);
            } catch (Exception e2) {
                throw new RuntimeException("Unable to create " + modelClass.getName(), e2);
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to create " + modelClass.getName(), e);
        }
    }

    @Override
    public boolean readField(String name, Object instance, JsonReader in) {
        Field field = getFields().get(name);
        if (field == null) {
            return false;
        }
        try {
            Object value = config.getAdapter(TypeToken.get(field.getGenericType())).read(in);
            // A JSON null keeps a primitive field at its default.
            if (value != null || !field.getType().isPrimitive()) {
                field.set(instance, value);
            }
            return true;
        } catch (java.io.IOException e) {
            throw new com.google.gson.JsonSyntaxException(e);
        } catch (IllegalAccessException e) {
            throw new com.google.gson.JsonIOException(e);
        }
    }

    private synchronized Map<String, Field> getFields() {
        if (fields == null) {
            Map<String, Field> map = new HashMap<>();
            // Subclass fields are put first, so they win over a superclass field of the same name.
            for (Class<?> cls = modelClass; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
                for (Field field : cls.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                        continue;
                    }
                    field.setAccessible(true);
                    SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    if (serializedName == null) {
                        map.putIfAbsent(field.getName(), field);
                        continue;
                    }
                    map.putIfAbsent(serializedName.value(), field);
                    for (String alternate : serializedName.alternate()) {
                        map.putIfAbsent(alternate, field);
                    }
                }
            }
            fields = map;
        }
        return fields;
    }
}
