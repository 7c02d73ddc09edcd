/*
 * A delayed task that only logs a warning when queued service tasks have waited for the full
 * timeout; it does not run, drop or reorder them.
 */
package app.feed;

public final class QueueTimer extends MeasurementDelayedTask {
    public final MeasurementServiceManager service;

    public QueueTimer(MeasurementServiceManager service, MeasurementHost appDelegate) {
        super(appDelegate);
        this.service = service;
    }

    @Override
    public final void onTimeout() {
        this.service.getLogger().warnLogger.log("Tasks have been queued for a long time");
    }
}
