package app.feed;

/** Work held by a panel until it closes; the panel calls cancel() when it is hidden. */
public interface PendingTask {
    void notifyReady();

    /** Closing the panel releases the held work by notifying it. */
    default void cancel() {
        notifyReady();
    }
}
