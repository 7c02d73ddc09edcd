package app.feed;

/**
 * Receives the answer of one account API request. The page that started the request cancels it
 * when its view goes away, after which the answer is no longer wanted.
 */
public abstract class BaseCallback<T extends ApiResponse> {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public abstract void onResponse(T response);
}
