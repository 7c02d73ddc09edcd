package app.feed;

/**
 * Callback interface for lifecycle events
 */
public interface TranslationResultCallback {
    /**
     * Neither method takes arguments, so a failure carries no cause.
     */
    void onSuccess();

    void onFailure();
}
