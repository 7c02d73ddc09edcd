package app.feed;

/**
 * Shared instance; the class holds no state of its own.
 */
public final class InstanceHolder2 {
    public static final InstanceHolder2 INSTANCE = new InstanceHolder2();
}
