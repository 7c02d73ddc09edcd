package com.ss.android.ugc.aweme.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Returns an adapter for every type it is asked about, so once registered it applies to all types.
 */
public class StringJsonAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return new Adapter<>(gson, type);
    }

    public static class Adapter<T> extends TypeAdapter<T> {
        public final Gson gson;

        public final TypeToken<T> typeToken;

        public Adapter(Gson gson, TypeToken<T> type) {
            this.gson = gson;
            this.typeToken = type;
        }

        @Override
        public T read(JsonReader reader) throws IOException {
            JsonToken peek = reader.peek();

            // A NULL token yields null. For a STRING token, the value from reader.nextString() is parsed
            // with gson.fromJson into the target type. Any other token goes to gson.fromJson with the
            // same type.
            switch (peek) {
                case NULL:
                    reader.nextNull();

                    return null;
                case STRING:
                    return gson.fromJson(reader.nextString(), typeToken.getType());
                default:
                    return (T) gson.fromJson(reader, typeToken.getType());
            }
        }

        @Override
        public void write(JsonWriter writer, T value) throws IOException {
            // The value is first turned into JSON text by the same Gson, and that text is passed
            // to writer.value.
            writer.value(gson.toJson(value));
        }
    }
}
