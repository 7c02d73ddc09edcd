/*
 * Wraps a Gson adapter so that JSON null reads and writes as null and every other value goes
 * through the delegate. The one exception is a parse failure whose cause is an ApiException, which
 * surfaces as that ApiException.
 */
package com.ss.android.ugc.aweme.net;

import app.feed.ApiException;

import com.google.gson.TypeAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ApiExceptionUnwrappingTypeAdapter extends TypeAdapter {
    public TypeAdapter val$delegate;

    public ApiExceptionUnwrappingTypeAdapter(TypeAdapter delegate) {
        this.val$delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                return val$delegate.read(in);
            } catch (JsonParseException e) {
                // Unwrap API errors so callers receive them directly.
                if (e.getCause() instanceof ApiException) {
                    // The ApiException itself is thrown, not the JsonParseException wrapping it; other JsonParseExceptions
                    // propagate unchanged.
                    throw e.getCause();
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        val$delegate.write(out, value);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
