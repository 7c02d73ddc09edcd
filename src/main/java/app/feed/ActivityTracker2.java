package app.feed;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The measurement component that follows the app's activities through a lifecycle callback
 * registered on the Application, and keeps the last app instance id fetched from the service.
 */
public final class ActivityTracker2 extends BaseManager {
    /** Registered once on the Application by the manager; null until then. */
    public Application.ActivityLifecycleCallbacks callback;

    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();

    public ActivityTracker2(MeasurementManager manager) {
        super(manager);
    }

    @Override
    public boolean shouldSkipInit() {
        return false;
    }

    public void cacheAppInstanceId(String appInstanceId) {
        cachedAppInstanceId.set(appInstanceId);
    }
}
