package app.feed;

/**
 * The measurement manager as its timers and workers see it: besides the context and clock of an
 * AppContext, it hands out the shared logger, worker and service registry.
 */
public interface MeasurementHost extends AppContext {
    AppLogger getAppLogger();

    MeasurementWorkerExecutor getTaskScheduler();

    ServiceRegistry getServiceRegistry();
}
