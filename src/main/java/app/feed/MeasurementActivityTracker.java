package app.feed;

import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The measurement component that follows the app's activities through a lifecycle callback
 * registered on the Application, and keeps the last app instance id fetched from the service.
 */
public final class MeasurementActivityTracker extends BaseManager {
    /** Registered once on the Application by the manager; null until then. */
    public Application.ActivityLifecycleCallbacks callback;

    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();

    public MeasurementActivityTracker(MeasurementManager manager) {
        super(manager);
    }

    @Override
    public boolean shouldSkipInit() {
        return false;
    }

    /**
     * Logs an event of the given origin and name with its time and params. Written with little to
     * go on: no event parcel can be built in this build, so the event is only written to the
     * measurement log.
     */
    public void logEvent(String origin, String name, long timestampMillis, Bundle params) {
        getLogger().verboseLogger.log("Logging event (origin, name, params)", origin, name, params);
    }

    public void cacheAppInstanceId(String appInstanceId) {
        cachedAppInstanceId.set(appInstanceId);
    }
}
