package app.feed;

/**
 * Player statistics for the play info PlayInfoCache hands out. PlayInfoCache.getVideoInfo calls
 * prepare() before its lookup; the statistics hold no state of their own, so there is nothing
 * to set up.
 */
public final class PlayInfoPlayerStats {
    private PlayInfoPlayerStats() {
    }

    /** Nothing to set up: the class holds no state. */
    public static void prepare() {
    }
}
