package app.feed;

/** Debug checks of the coroutine code: internal assertions and stack-trace recovery, both off. */
public final class CoroutineDebugFlags {
    public static final boolean ASSERTIONS_ENABLED = false;
    public static final boolean ENABLED = false;
    public static final boolean debugFlag = ASSERTIONS_ENABLED;

    private CoroutineDebugFlags() {
    }
}
