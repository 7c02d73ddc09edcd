package app.feed;

/** Process-wide startup flags: pending is cleared once the posted startup work has run. */
public final class StartupFlags {
    public static volatile boolean pending;

    private StartupFlags() {
    }
}
