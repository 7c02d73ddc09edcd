package app.feed;

/**
 * Flushed by LifecycleCallbackAdapter when its owner stops. LifecycleCallbackAdapter is the only
 * caller and nothing in the tree queues work here, so there is nothing pending to flush.
 */
public final class LifecycleManager {
    private LifecycleManager() {
    }

    public static void flush() {
        // Nothing is queued on this manager anywhere in the tree.
    }
}
