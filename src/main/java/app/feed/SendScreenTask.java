/*
 * A Runnable that pushes the current screen's id, name and class to the connected measurement
 * service, along with the app's package name. A null screen sends id 0 and null name and class,
 * which clears the screen. If no service is bound it only logs an error. Each successful call
 * restarts the idle-disconnect timer.
 */
package app.feed;

import android.os.RemoteException;

public final class SendScreenTask implements Runnable {
    public final MeasurementServiceManager service;

    public final ScreenInfo screen;

    public SendScreenTask(MeasurementServiceManager service, ScreenInfo screen) {
        this.service = service;
        this.screen = screen;
    }

    @Override
    public final void run() {
        MeasurementServiceInterface localService = this.service.service;
        if (localService == null) {
            this.service.getLogger().errorLogger.log("Failed to send current screen to service");
        } else {
            try {
                if (this.screen == null) {
                    localService.setCurrentScreen(0L, null, null, this.service.getContext().getPackageName());
                } else {
                    localService.setCurrentScreen(this.screen.screenId, this.screen.screenName, this.screen.screenClass, this.service.getContext().getPackageName());
                }
                // Skipped on a RemoteException, so a failed send does not extend the connection.
                this.service.scheduleInactivityDisconnect();
            } catch (RemoteException e) {
                this.service.getLogger().errorLogger.log("Failed to send current screen to the service", e);
            }
        }
    }
}
