package app.feed;

/**
 * The answer to an ApiCall: the raw HTTP answer (status code, headers) and the body converted to
 * the call's type. Callers name the raw answer meta, headers, httpHeaders, raw, response or
 * rawResponse.
 */
public class Response<T> {
    public final HttpHeaders meta;
    public final HttpHeaders headers;
    public final HttpHeaders httpHeaders;
    public final HttpHeaders raw;
    public final HttpHeaders response;
    public final HttpHeaders rawResponse;
    public final T body;
    public final int statusCode;
    public final String message;
    /** The body of an unsuccessful answer, as the server sent it; null on success. */
    public ResponseBody errorBody;

    public Response(HttpHeaders raw, String message, T body) {
        this.meta = raw;
        this.headers = raw;
        this.httpHeaders = raw;
        this.raw = raw;
        this.response = raw;
        this.rawResponse = raw;
        this.body = body;
        this.statusCode = raw != null ? raw.statusCode : 0;
        this.message = message;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }
}
