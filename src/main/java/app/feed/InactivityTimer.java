/*
 * A delayed task that, when its timer fires, disconnects the service manager from the measurement
 * service if it is still connected.
 */
package app.feed;

public final class InactivityTimer extends MeasurementDelayedTask {
    public final MeasurementServiceManager service;

    public InactivityTimer(MeasurementServiceManager service, MeasurementHost appDelegate) {
        super(appDelegate);
        this.service = service;
    }

    @Override
    public final void onTimeout() {
        MeasurementServiceManager manager = this.service;
        // onTimeout is posted on the shared main-looper handler, so this main-thread check is
        // expected to pass.
        manager.checkMainThread();
        // A manager that is already disconnected is left alone, so a late timeout does nothing.
        if (manager.isConnected()) {
            manager.getLogger().verboseLogger.log("Inactivity, disconnecting from the service");
            manager.disconnectFromService();
        }
    }
}
