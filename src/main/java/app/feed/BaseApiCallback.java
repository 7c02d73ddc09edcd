package app.feed;

/**
 * Callback of a passport request whose answer carries data of type T: onResponse receives the
 * answer, onSuccess and onError its outcome, onFailure a request that failed with a message. The
 * page that sends the request registers it (addTask), so it is cancelled with the page's view.
 */
public abstract class BaseApiCallback<T> extends BaseCallback<ApiResponse> {
    @Override
    public abstract void onResponse(ApiResponse response);

    public abstract void onSuccess(ApiDataResponse<T> response);

    public abstract void onError(ApiDataResponse<T> response, int code);

    /** Subclasses report the failure after calling here; nothing is shared yet. */
    public void onFailure(ApiResponse response, String message) {
    }
}
