package app.feed;

/**
 * Called by SettingsFetchTask after every settings fetch, once the listeners have been told. No
 * monitor set-up that waits for settings is known in the tree, so it starts nothing.
 */
public final class MonitorBootstrap {
    private MonitorBootstrap() {
    }

    public static void init() {
        // No settings-dependent monitor is known to start here.
    }
}
