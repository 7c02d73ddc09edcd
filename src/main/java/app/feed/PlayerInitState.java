package app.feed;

/**
 * Ordinals follow declaration order, so reordering changes ordinal() and compareTo results.
 */
public enum PlayerInitState {

    Default,

    Initializing,

    InitializeComplete,

    InitializeError;

    /** Whether the feed's first play was started this run; set once, under lock. */
    public static volatile boolean firstPlayStarted;
    public static final Object lock = new Object();
    /** Set when recording ran, so the feed's player is released when the feed resumes. */
    public static volatile boolean pendingRelease;
    /** The players the feed made, dropped when the feed page goes away. */
    public static final java.util.List<Object> players = new java.util.concurrent.CopyOnWriteArrayList<>();
}
