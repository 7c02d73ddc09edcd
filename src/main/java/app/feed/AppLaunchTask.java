/*
 * A Runnable that reports an app launch to the connected measurement service and then flushes
 * parcels queued in the local database. If no service is bound, the launch is only logged as
 * discarded.
 */
package app.feed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzk;

public final class AppLaunchTask implements Runnable {
    public final MeasurementServiceManager service;

    public final zzk appInfo;

    public AppLaunchTask(MeasurementServiceManager service, zzk appInfo) {
        this.service = service;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        MeasurementServiceInterface localService = this.service.service;
        if (localService == null) {
            this.service.getLogger().errorLogger.log("Discarding data. Failed to send app launch");
        } else {
            try {
                // sendToService is passed no parcelable, so it only drains what the local database
                // already holds. It runs only if onAppLaunch did not throw.
                localService.onAppLaunch(this.appInfo);
                this.service.sendToService(localService, null, this.appInfo);
                // Reached only when both calls succeed, so it restarts the idle-disconnect
                // countdown.
                this.service.scheduleInactivityDisconnect();
            } catch (RemoteException e) {
                this.service.getLogger().errorLogger.log("Failed to send app launch to the service", e);
            }
        }
    }
}
