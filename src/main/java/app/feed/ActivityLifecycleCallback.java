package app.feed;

/**
 * The lifecycle callback MeasurementActivityTracker registers on the Application (MeasurementManager does
 * it once). Nothing in this tree reads activity state from it, so its callbacks do nothing.
 */
public final class ActivityLifecycleCallback extends ActivityLifecycleAdapter {
    public ActivityLifecycleCallback(MeasurementActivityTracker tracker, byte unused) {
    }
}
