package app.feed;

/**
 * Plain stand-in for the player's performance tracing: the play traces by video id, and the id of
 * the video now traced. The tracing tool that opens the traces is not part of the app, so none is
 * held and lookups find nothing.
 */
public final class TraceRegistry {
    /** The video id the current trace belongs to. */
    public static volatile String currentKey;

    private TraceRegistry() {
    }

    /** The trace of the video; none is held here, so always null. */
    public static TraceHandle get(String key) {
        return null;
    }
}
