package app.feed;

/**
 * Carries no payload or error detail, only the outcome.
 */
public interface CombineCallback2 {
    void onSuccess();

    void onFailure();
}
