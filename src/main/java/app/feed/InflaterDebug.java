package app.feed;

/** Whether the async layout inflater runs in debug mode; set from its tool config at start-up. */
public final class InflaterDebug {
    public static volatile boolean enabled;

    private InflaterDebug() {
    }
}
