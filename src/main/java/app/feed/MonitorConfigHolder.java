package app.feed;

/**
 * Static holder for a shared MonitorConfig; it is null until something assigns it.
 */
public final class MonitorConfigHolder {

    public static MonitorConfig config;
}
