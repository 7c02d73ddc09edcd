/*
 * Parses a response body into T with a Gson TypeAdapter, decoding the stream in the charset taken
 * from the body's MIME type or UTF-8. The reader is closed whatever the outcome, and errors escape
 * unchecked.
 */
package app.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    @Override
    public final T convert(ResponseBody str) {
        try {
            String name;
            String x = str.mimeType();
            // A null MIME type skips parsing and uses UTF-8; otherwise CharsetUtils receives UTF-8
            // as its default.
            if (x == null) {
                name = "UTF-8";
            } else {
                name = str.mimeType();
                name = CharsetUtils.parseCharset(name, "UTF-8");
            }
            InputStream inputStream = str.stream();
            // An unknown charset name makes this constructor throw UnsupportedEncodingException,
            // which is rethrown unchecked.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, name);
            JsonReader jsonReader = this.gson.newJsonReader(inputStreamReader);
            try {
                return this.adapter.read(jsonReader);
            } finally {
                // Close errors are swallowed so they never replace the parsed value or the read's
                // own exception.
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public GsonResponseBodyConverter(Gson gson2, TypeAdapter<T> typeAdapter) {
        this.gson = gson2;
        this.adapter = typeAdapter;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
