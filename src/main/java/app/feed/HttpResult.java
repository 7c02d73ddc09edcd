package app.feed;

/** Former second name of ApiCallResponse (the answer of an API call); callers now name ApiCallResponse. */
public final class HttpResult<T> extends ApiCallResponse<T> {
    public HttpResult(HttpHeaders rawResponse, T body, ResponseBody errorBody) {
        super(rawResponse, body, errorBody);
    }
}
