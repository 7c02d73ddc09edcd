package app.feed;

/**
 * The answer to an ApiCall: the raw HTTP answer (status code, headers), the body converted to the
 * call's type on success and the error body otherwise. Callers name the raw answer meta, headers,
 * httpHeaders, raw, response or rawResponse.
 */
public class ApiCallResponse<T> {
    public final HttpHeaders meta;
    public final HttpHeaders headers;
    public final HttpHeaders httpHeaders;
    public final HttpHeaders raw;
    public final HttpHeaders response;
    public final HttpHeaders rawResponse;
    public final HttpHeaders header;
    public final T body;
    public final int statusCode;
    /** The server's message for the answer, when the client that built it has one; else null. */
    public String message;
    /** The body of an unsuccessful answer, as the server sent it; null on success. */
    public ResponseBody errorBody;

    public ApiCallResponse(HttpHeaders raw, T body, ResponseBody errorBody) {
        this.meta = raw;
        this.headers = raw;
        this.httpHeaders = raw;
        this.raw = raw;
        this.response = raw;
        this.rawResponse = raw;
        this.header = raw;
        this.body = body;
        this.statusCode = raw != null ? raw.statusCode : 0;
        this.errorBody = errorBody;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    /** Throws when the call did not succeed, so that only a successful body is read after it. */
    public static void check(ApiCallResponse<?> response) throws HttpStatusException {
        if (response == null || !response.isSuccessful()) {
            throw new HttpStatusException(response == null ? 0 : response.statusCode);
        }
    }
}
