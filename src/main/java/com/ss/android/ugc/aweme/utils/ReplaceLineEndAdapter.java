/*
 * Gson string adapter that turns CRLF line endings into LF on read. JSON null reads as null. Any
 * other token is skipped and rejected with JsonSyntaxException naming the token. Writing emits the
 * string unchanged.
 */
package com.ss.android.ugc.aweme.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class ReplaceLineEndAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws java.io.IOException {
        JsonToken peek = reader.peek();

        switch (peek) {
            case NULL:
                reader.nextNull();

                return null;
            case STRING:
                String content = reader.nextString();

                // Only CR LF pairs change: "a\r\nb" becomes "a\nb", while a lone "\r" stays.
                if (content.contains("\r\n")) {
                    content = content.replaceAll("\r\n", "\n");
                }

                return content;
            default:
                peek.name();

                // The bad value is consumed before the throw, so the reader ends after it.
                reader.skipValue();

                throw new JsonSyntaxException(peek.name());
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws java.io.IOException {
        // The value must be a String or null, or the cast throws.
        writer.value((String) value);
    }
}
