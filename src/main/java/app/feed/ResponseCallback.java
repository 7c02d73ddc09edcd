package app.feed;

/**
 * Hears how an ApiCall sent in the background ends: with an answer, or with a failure. onSuccess is
 * the extra notice of a successful answer; a callback that only needs the answer leaves it out.
 */
public interface ResponseCallback<T> {
    void onResponse(ApiCall<T> call, ApiCallResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable error);

    default void onSuccess(ApiCall<T> call, ApiCallResponse<T> response) {
    }
}
