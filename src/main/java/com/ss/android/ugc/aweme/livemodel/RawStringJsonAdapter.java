package com.ss.android.ugc.aweme.livemodel;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Keeps a JSON fragment as its text form instead of mapping it to objects.
 */
public class RawStringJsonAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public Object read(JsonReader reader) {
        // Any JSON value is reparsed and returned as serialized text, so an object read here
        // becomes a string such as {"a":1}.
        return JsonParser.parseReader(reader).toString();
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter writer, Object obj) throws IOException {
        String str = (String) obj;
        // A null string takes the separate writer.nullValue() path instead of being appended.
        if (str == null) {
            writer.nullValue();
            return;
        }
        // Writes the string as raw JSON without quoting or escaping. The text is appended
        // unchanged, so the output is only valid JSON if str already is.
        writer.jsonValue(str);
    }
}
