package app.feed;

/** Receives the answer of an account network request. */
public interface ApiCallback {
    void onSuccess(ApiCallbackResponse response);

    void onError(ApiCallbackResponse response);
}
