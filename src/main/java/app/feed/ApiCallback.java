package app.feed;

/** Receives the answer of an account network request. */
public interface ApiCallback {
    void onSuccess(ApiResponse2 response);

    void onError(ApiResponse2 response);
}
