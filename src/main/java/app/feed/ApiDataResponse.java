package app.feed;

/** An account API answer that carries a result object of its own (a sign-up, a reset, ...). */
public class ApiDataResponse<T> extends ApiResponse<T> {
    public T data;
    /** The server's id of the request, for reports. */
    public String logId;
}
