package app.feed;

/**
 * The lifecycle callback ActivityTracker2 registers on the Application (MeasurementManager does
 * it once). Nothing in this tree reads activity state from it, so its callbacks do nothing.
 */
public final class ActivityLifecycleCallback extends ActivityLifecycleAdapter {
    public ActivityLifecycleCallback(ActivityTracker2 tracker, byte unused) {
    }
}
