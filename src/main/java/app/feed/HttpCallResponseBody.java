/*
 * Streaming response body returned by HttpCall.execute. openStream wraps the raw byte stream using
 * the headers and the gzip flag that execute computed (stored here as streaming) and tracks the
 * stream against the owning call; length and mimeType read straight from the response.
 */
package app.feed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class HttpCallResponseBody implements ResponseBody {
    public Map headers;
    public HttpCall call;
    public boolean streaming;
    public ResponseBody2_ response;

    public HttpCallResponseBody(HttpCall httpCall, ResponseBody2_ responseBody, Map map, boolean z) {
        this.call = httpCall;
        this.response = responseBody;
        this.headers = map;
        this.streaming = z;
    }

    @Override
    public InputStream openStream() {
        try {
            try {
                InputStream inputStream = StreamUtils.wrapStream(this.response.byteStream(), this.headers, this.streaming, call.callback);
                HttpCall httpCall = this.call;
                return new TrackedStream(inputStream, httpCall);
            } catch (Throwable th) {
                // If opening fails after a response exists, the error becomes HttpStatusException
                // with that response's code; otherwise it is wrapped in IOException.
                if (this.call.client != null) {
                    th.getMessage();
                    int i = this.call.client.code;
                    throw new HttpStatusException(i);
                }
                throw new IOException(th);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public long length() {
        return this.response.contentLength();
    }

    @Override
    public String mimeType() {
        MediaTypes mediaType = this.response.contentType();
        // null when the response has no content type.
        return mediaType == null ? null : mediaType.toString();
    }

    // Rethrows a checked exception from a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
