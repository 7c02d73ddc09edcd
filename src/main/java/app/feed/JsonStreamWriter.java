package app.feed;

import java.io.IOException;
import java.io.Writer;

import org.json.JSONArray;

/** Writes JSON text to a writer. */
public final class JsonStreamWriter {
    private JsonStreamWriter() {
    }

    /** Writes the array as compact JSON text; the writer stays open for the caller to close. */
    public static void write(JSONArray array, Writer writer) throws IOException {
        writer.write(array.toString());
    }
}
