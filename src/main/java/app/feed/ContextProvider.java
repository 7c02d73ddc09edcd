package app.feed;

import android.content.Context;

/**
 * Base of every measurement component: it belongs to one MeasurementManager and hands out the
 * manager's shared context, clock, logger and worker.
 */
public abstract class ContextProvider {
    public final MeasurementManager manager;

    public ContextProvider(MeasurementManager manager) {
        Preconditions.checkNotNull(manager);
        this.manager = manager;
    }

    public Context getContext() {
        return manager.getContext();
    }

    public Clock getClock() {
        return manager.getClock();
    }

    public AppLogger getLogger() {
        return manager.getAppLogger();
    }

    public MeasurementWorkerExecutor getTaskScheduler() {
        return manager.getTaskScheduler();
    }

    /** Component work runs on the measurement worker; throws when called from any other thread. */
    public void checkMainThread() {
        manager.getTaskScheduler().checkRunning();
    }

    public ParcelUtils getParcelUtils() {
        return manager.getPermissionChecker();
    }

    public AnalyticsConfig getAnalyticsConfig() {
        return manager.eventProcessor;
    }
}
