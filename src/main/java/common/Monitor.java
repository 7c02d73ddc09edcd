package common;

import app.feed.DefaultServiceImpl;
import app.feed.ServiceHolder;

/** Launch-cost tracing under method names: spans kept by the shared launch tracker. */
public final class Monitor {
    public static final Monitor INSTANCE = new Monitor();

    /** Tracing is on for the whole process; callers check it before each span. */
    public final boolean enabled = true;

    private final DefaultServiceImpl tracker = ServiceHolder.instance;

    private Monitor() {
    }

    /** True once the span is open or already measured, so it is not restarted. */
    public boolean hasStarted(String key) {
        return tracker.openSpans.containsKey(key) || tracker.timestamps.containsKey(key);
    }

    public boolean hasEnded(String key) {
        return tracker.timestamps.containsKey(key);
    }

    public void startTrace(String key, boolean coldBootOnly) {
        tracker.beginTrace(key, coldBootOnly);
    }

    public void endTrace(String key, boolean coldBootOnly) {
        tracker.endTrace(key, coldBootOnly);
    }
}
