package app.feed;

/** Hears how a gecko channel update ended: the path of the new files, or the failure. */
public interface GeckoLogger {
    void onSuccess(String channel, String path);

    void onFailure(String channel, Throwable error);

    default void logError(String channel, Throwable error) {
        onFailure(channel, error);
    }
}
