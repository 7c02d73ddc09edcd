package app.feed;

/**
 * Receives the result of a resource fetch, success or failure alike.
 */
public interface FetchCallback<T> {
    void onResult(FetchResult<T> result);
}
