package app.feed;

/**
 * How many player instances are alive; PreloadStrategy skips the cache-path lookup when more than
 * one is. Starts at 0.
 */
public final class PlayerInstanceCounter {
    public static volatile int count;

    private PlayerInstanceCounter() {
    }
}
