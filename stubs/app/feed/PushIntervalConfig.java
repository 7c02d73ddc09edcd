package app.feed;

/**
 * Plain stand-in for the settings-server config of the spacing of in-app pushes: its key appears
 * nowhere in the tree, so it answers its absent state (the defaults shown here).
 */
public final class PushIntervalConfig {
    /** Least time in ms between one in-app push being shown or switched off and the next. */
    public long minInterval = 10_000L;

    private static final PushIntervalConfig instance = new PushIntervalConfig();

    public static PushIntervalConfig get() {
        return instance;
    }
}
