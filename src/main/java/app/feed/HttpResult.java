package app.feed;

/** Former second name of Response2 (the answer of an API call); callers now name Response2. */
public final class HttpResult<T> extends Response2<T> {
    public HttpResult(HttpHeaders rawResponse, T body, ResponseBody errorBody) {
        super(rawResponse, body, errorBody);
    }
}
