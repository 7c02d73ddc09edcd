package app.feed;

/**
 * Plain stand-in for the hybrid monitor SDK's registered monitor: that SDK is not in this build,
 * so the monitor reports itself disabled and the page and view sessions skip monitoring.
 */
public final class MonitorRegistry {
    public static final MonitorRegistry monitor = new MonitorRegistry();

    private MonitorRegistry() {
    }

    public boolean isEnabled() {
        return false;
    }
}
