package app.feed;

/**
 * Callback of a passport request whose answer is a Subscriber carrying data of type T. A
 * successful answer goes to dispatchSuccess, any other to onResponse with the server's error
 * code; onFailure receives a request that failed with a message.
 */
public abstract class BaseSubscriber<T> extends BaseCallback<ApiResponse> {
    public abstract void dispatchSuccess(ApiResponse<T> response);

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(ApiResponse response) {
        if (response != null && response.success) {
            dispatchSuccess(response);
        } else {
            onResponse(response instanceof Subscriber ? (Subscriber<T>) response : null,
                    response != null ? response.errorCode : 0);
        }
    }

    /** Subclasses report the success after calling here; nothing is shared yet. */
    public void onSuccess(Subscriber<T> result) {
    }

    /** Subclasses report the error after calling here; nothing is shared yet. */
    public void onResponse(Subscriber<T> result, int errorCode) {
    }

    /** Subclasses report the failure after calling here; nothing is shared yet. */
    public void onFailure(ApiResponse<T> response, String message) {
    }
}
