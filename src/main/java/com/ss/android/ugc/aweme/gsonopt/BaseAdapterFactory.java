/*
 * Gson factory that serves BaseAdapter instances for plain classes. create turns the requested
 * class's binary name into a slash-separated key and asks the subclass's findAdapter for it. When
 * nothing matches it returns null, so Gson moves on to its other factories.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

public abstract class BaseAdapterFactory implements TypeAdapterFactory {

    public final GsonWrapper config;

    public BaseAdapterFactory(GsonWrapper config) {
        this.config = config;
    }

    public abstract BaseAdapter findAdapter(String name);

    @Override
    public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // Generic types such as a parameterized List are not a Class, so they are declined here.
        if (type == null || !(type.getType() instanceof Class<?>)) {
            return null;
        }
        final BaseAdapter adapter = findAdapter(((Class<?>) type.getType()).getName().replace(".", "/"));
        if (adapter == null) {
            return null;
        }

        return adapter;
    }

    /**
     * Adapter that consumes any object and yields null: readField reports every name as unknown,
     * so BaseAdapter.read skips each value.
     */
    public static class TestTypeAdapter extends BaseAdapter {

        protected TestTypeAdapter() {
            super(null);
        }

        @Override
        public final Object createValue() {
            return null;
        }

        @Override
        public final boolean readField(final String name, final Object instance, final JsonReader in) {
            return false;
        }
    }
}
