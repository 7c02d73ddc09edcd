package app.feed;

/**
 * The answer of an API call: the converted body on success, the error body otherwise, and the raw
 * HTTP answer (status and headers), which callers reach as rawResponse, raw or response.
 */
public final class HttpResult<T> {
    public final HttpHeaders rawResponse;
    public final HttpHeaders raw;
    public final HttpHeaders response;
    public final T body;
    public final ResponseBody errorBody;

    public HttpResult(HttpHeaders rawResponse, T body, ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.raw = rawResponse;
        this.response = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    public boolean isSuccessful() {
        return rawResponse != null && rawResponse.isSuccessful();
    }

    /** Throws when the call did not succeed, so that only a successful body is read after it. */
    public static void check(HttpResult<?> result) throws HttpStatusException {
        if (result == null || !result.isSuccessful()) {
            throw new HttpStatusException(result == null || result.rawResponse == null ? 0 : result.rawResponse.statusCode);
        }
    }

    /** The same check for the answer of an ApiCall's execute(). */
    public static void check(Response<?> response) throws HttpStatusException {
        if (response == null || !response.isSuccessful()) {
            throw new HttpStatusException(response == null ? 0 : response.statusCode);
        }
    }
}
