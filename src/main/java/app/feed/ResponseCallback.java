package app.feed;

/** Hears how an ApiCall sent in the background ends: with an answer, or with a failure. */
public interface ResponseCallback<T> {
    void onResponse(ApiCall<T> call, Response<T> response);

    void onFailure(ApiCall<T> call, Throwable error);
}
