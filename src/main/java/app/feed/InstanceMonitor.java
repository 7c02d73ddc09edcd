package app.feed;

/**
 * Plain stand-in for the memory monitor SDK's instance tracker: no monitor watches object
 * instances here, so track records nothing.
 */
public final class InstanceMonitor {

    private InstanceMonitor() {
    }

    public static void track(String key, int type) {
    }
}
