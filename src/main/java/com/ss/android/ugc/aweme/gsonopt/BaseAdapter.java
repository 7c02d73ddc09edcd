package com.ss.android.ugc.aweme.gsonopt;

import app.feed.GsonWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Base for adapters that only deserialize: subclasses supply a fresh instance and decide, field by
 * field, which values they consume.
 */
public abstract class BaseAdapter<T> extends TypeAdapter<T> {

    public final GsonWrapper config;

    public boolean firstRead = true;

    public BaseAdapter(final GsonWrapper config) {
        this.config = config;
    }

    @Override
    public void write(final JsonWriter out, final T value) {
        // left empty
    }

    @Override
    public T read(final JsonReader in) throws IOException {

        if (this.firstRead) {
            this.firstRead = false;
        }

        // A JSON null gives a null result without calling createValue.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        final T instance = this.createValue();

        // beginObject throws IllegalStateException when the next token is not an object start.
        // Rethrowing it as JsonSyntaxException lets Gson callers treat it as malformed input.
        try {
            in.beginObject();
            while (in.hasNext()) {
                final String name = in.nextName();
                // readField must consume the value when it returns true, or the reader falls out
                // of step. When it returns false, the value must be left for skipValue.
                if (this.readField(name, instance, in)) {
                    continue;
                }
                // the adapter does not know this field, skip its value
                in.skipValue();
            }
        } catch (final IllegalStateException e) {
            throw new JsonSyntaxException(e);
        }
        in.endObject();
        return instance;
    }

    /**
     * create object
     *
     * @return json model
     */
    public abstract T createValue();

    /**
     * read one field
     *
     * @param name     field name
     * @param instance object being filled
     * @param in       a json reader
     * @return whether the field was read by this adapter
     */
    public abstract boolean readField(String name, Object instance, final JsonReader in);
}
