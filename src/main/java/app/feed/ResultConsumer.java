package app.feed;

/** Hears how an ApiCall ends: a successful answer, any answer, or a failure. */
public interface ResultConsumer<T> {
    void onSuccess(ApiCall<T> call, Response2<T> response);

    void onResponse(ApiCall<T> call, Response2<T> response);

    void onFailure(ApiCall<T> call, Throwable error);
}
