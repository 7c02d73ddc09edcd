package app.feed;

/**
 * Shared instance; the class holds no state of its own.
 */
public final class BubbleCheckLock {
    public static final BubbleCheckLock INSTANCE = new BubbleCheckLock();
}
