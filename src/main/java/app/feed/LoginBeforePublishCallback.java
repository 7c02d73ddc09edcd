package app.feed;

/**
 * Told how a login asked for before publishing (or before another action) ended. Implementers
 * name the two outcomes in their own words: success is also runPublish and onRetry, failure is
 * also onCancel and onReset; each name hands over to the next.
 */
public interface LoginBeforePublishCallback {
    default void onSuccess() {
        runPublish();
    }

    default void onFailure() {
        onCancel();
    }

    default void runPublish() {
        onRetry();
    }

    default void onCancel() {
        onReset();
    }

    default void onRetry() {
    }

    default void onReset() {
    }
}
