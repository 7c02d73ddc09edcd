package app.feed;

/**
 * Startup progress flags: kevaReady once KevaInitTask has configured Keva, completed once the
 * launcher has dispatched its onStart chains; enabled gates the split feed preload.
 */
public final class startupFlag {
    public static volatile boolean kevaReady;
    public static volatile boolean completed;
    public static volatile boolean enabled;

    private startupFlag() {
    }
}
