package app.feed;

/**
 * Told of the steps of loading one cached container item. Handed to a Spark page opened as a panel
 * (ISparkService.sendMessageWithCallback), it hears the panel's steps as the item's: created is
 * prepare, opened (its page loaded) is loaded, dismissed is release. The item is the panel's
 * container, found by the panel's session id. No panel step reports a failed load, so onFailed is
 * heard only from callers that call it.
 */
public interface SparkLoadCallback extends PanelLifecycleCallback {
    void onPrepare(CachedItem item);

    void onLoaded(CachedItem item);

    void onFailed(CachedItem item);

    void onRelease(CachedItem item);

    @Override
    default void onCreated(MediaPlayerHandle panel) {
        onPrepare(new CachedItem(panel));
    }

    @Override
    default void onOpened(MediaPlayerHandle panel) {
        onLoaded(new CachedItem(panel));
    }

    @Override
    default void onDismissed(MediaPlayerHandle panel) {
        onRelease(new CachedItem(panel));
    }
}
