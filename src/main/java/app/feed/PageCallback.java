package app.feed;

/**
 * Told when a verification web page finishes loading or fails.
 */
public interface PageCallback {
    void onPageFinished();

    void onError(int errorCode, String description);
}
