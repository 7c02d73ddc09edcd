/*
 * Holds the feed listener that init registers with RequestIdCounter; registerStateListener
 * replaces the shared metab handler in UpdateStateRegistry.
 */
package app.feed;

public final class UpdateScheduler {
    public FeedEventListener listener;

    private final void addListener(int count) {
        if (this.listener == null) {
            this.listener = new FeedEventHandler(count);
        }

        RequestIdCounter.INSTANCE.observers.add(this.listener);
    }

    public static void registerStateListener(int minStay) {
        UpdateStateRegistry.listener = new MetabEventHandler(minStay);
    }

}
