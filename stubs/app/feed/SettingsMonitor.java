package app.feed;

/**
 * Plain stand-in for the outside event log's settings request failure events (a failed settings
 * request with its record, and a settings error by type and code): their names appear nowhere in
 * the tree, so nothing is logged.
 */
public final class SettingsMonitor {
    private SettingsMonitor() {
    }

    public static void report(SettingsRecord record) {
    }

    public static void reportError(int type, int code, String message, String extra) {
    }
}
