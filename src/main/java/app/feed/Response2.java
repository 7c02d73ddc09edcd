package app.feed;

import java.util.List;

/**
 * The answer to an ApiCall: the raw HTTP part (status code, reason, headers) and the body
 * converted to the call's type.
 */
public class Response2<T> {
    /** The raw HTTP part; {@link #headers} is the same object. */
    public final Raw meta;
    public final Raw headers;
    public final T body;
    public final int statusCode;
    public final String message;

    public Response2(int statusCode, String message, List<HttpHeader> headerList, T body) {
        this.meta = new Raw(statusCode, message, headerList);
        this.headers = meta;
        this.body = body;
        this.statusCode = statusCode;
        this.message = message;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    public static final class Raw {
        public final int code;
        public final String message;
        public final List<HttpHeader> headers;
        public final List<HttpHeader> headerList;

        Raw(int code, String message, List<HttpHeader> headers) {
            this.code = code;
            this.message = message;
            this.headers = headers;
            this.headerList = headers;
        }
    }
}
