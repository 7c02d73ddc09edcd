package app.feed;

/**
 * Callback of a passport code request (send or verify): success, an error code, or a failure. The
 * page that sends the request registers it (addTask), so it is cancelled with the page's view.
 */
public abstract class CodeCallbackBase extends BaseCallback<ApiResponse> {
    /** A successful answer goes to onSuccess; any other to onError with the server's error code. */
    @Override
    public void onResponse(ApiResponse response) {
        if (response != null && response.success) {
            onSuccess(response);
        } else {
            onError(response, response != null ? response.errorCode : -1);
        }
    }

    public abstract void onSuccess(ApiResponse response);

    public abstract void onError(ApiResponse response, int code);

    public abstract void onFailure(ApiResponse response, String error);
}
