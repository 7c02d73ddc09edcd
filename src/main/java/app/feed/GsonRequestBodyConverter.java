/*
 * Serializes a value to JSON with a Gson TypeAdapter and wraps the UTF-8 bytes in a ByteArrayBody
 * labelled application/json. Any failure, including a checked I/O error, escapes unchecked.
 */
package app.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    @Override
    public final RequestBody convert(T obj) {
        try {
            // 1024 is only the initial capacity; the buffer grows for larger payloads.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer, UTF8);
            JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
            this.adapter.write(jsonWriter, obj);
            // Closing flushes the writer chain, so bytes still held in the OutputStreamWriter
            // reach the buffer before toByteArray reads it; skipping this could yield a truncated
            // body.
            jsonWriter.close();
            final byte[] body = buffer.toByteArray();
            final String[] strings = new String[0];

            return new ByteArrayBody("application/json; charset=UTF-8", body, strings);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public GsonRequestBodyConverter(Gson gson2, TypeAdapter<T> typeAdapter) {
        this.gson = gson2;
        this.adapter = typeAdapter;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
