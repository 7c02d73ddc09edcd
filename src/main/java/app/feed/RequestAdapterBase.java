package app.feed;

/**
 * Callback of a passport request whose answer is an R carrying data of type T; besides the
 * BaseApiCallback outcomes it may hear of an error on the bare answer.
 */
public abstract class RequestAdapterBase<R extends ApiResponse<T>, T> extends BaseApiCallback<T> {
    /** An error on an answer that was not read as data; nothing is shared yet. */
    public void onError(ApiResponse response, int code) {
    }
}
