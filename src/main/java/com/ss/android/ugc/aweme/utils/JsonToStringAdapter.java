/*
 * Gson adapter that keeps a JSON value as raw text. Reading parses any element and returns its
 * compact string form. Writing parses the string back and emits it as JSON, not as a quoted
 * string.
 */
package com.ss.android.ugc.aweme.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class JsonToStringAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        JsonElement jsonElement = Streams.parse(reader);

        if (jsonElement != null) {
            // Any element kind, such as object, array or number, becomes its JSON text.
            return jsonElement.toString();
        }

        return null;
    }

    @Override
    public void write(JsonWriter writer, Object jsonString) throws IOException {
        // The value must be a String holding valid JSON, or the cast or the parse throws.
        JsonElement jsonElement = JsonParser.parseString((String) jsonString);

        TypeAdapters.JSON_ELEMENT.write(writer, jsonElement);
    }
}
