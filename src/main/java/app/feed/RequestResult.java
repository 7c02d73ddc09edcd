package app.feed;

import java.util.List;
import java.util.Map;

/**
 * What sending a tracking request gave: the status code, message and headers of the response,
 * the request, and the error when it failed (code -1 then).
 */
public class RequestResult {
    public final int code;
    public final String message;
    public final Map<String, List<String>> headers;
    public final RequestInput request;
    public final Throwable error;

    public RequestResult(int code, String message, Map<String, List<String>> headers, RequestInput request, Throwable error) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.request = request;
        this.error = error;
    }

    public static RequestResult failure(Throwable error, RequestInput request) {
        return new RequestResult(-1, error != null ? error.getMessage() : null, null, request, error);
    }

    public static RequestResult fromError(Throwable error, RequestInput request) {
        return failure(error, request);
    }
}
