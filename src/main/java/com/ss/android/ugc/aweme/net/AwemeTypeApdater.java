/*
 * Passes Aweme reads and writes straight to the delegate but handles JSON null itself: a null
 * token is consumed and read as null, and a null value is written as JSON null, so the delegate
 * never sees either.
 */
package com.ss.android.ugc.aweme.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class AwemeTypeApdater<T> extends TypeAdapter<T> {

    public final TypeAdapter<T> delegate;

    public AwemeTypeApdater(TypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        T item = delegate.read(in);
        return item;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        delegate.write(out, value);
    }
}
