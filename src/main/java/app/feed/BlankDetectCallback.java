package app.feed;

/**
 * Receives the outcome of a check whether a hybrid page rendered blank.
 */
public interface BlankDetectCallback {
    void onResult(BlankDetectResult result);
}
