/*
 * A Runnable that tells the connected measurement service that measurement is enabled for the
 * given app info. It then restarts the idle-disconnect timer. If no service is bound, or the call
 * throws a RemoteException, it only logs an error.
 */
package app.feed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzk;

public final class MeasurementEnabledTask implements Runnable {
    public final MeasurementServiceManager service;

    public final zzk appInfo;

    public MeasurementEnabledTask(MeasurementServiceManager service, zzk appInfo) {
        this.service = service;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        MeasurementServiceInterface localService = this.service.service;
        if (localService == null) {
            this.service.getLogger().errorLogger.log("Failed to send measurementEnabled to service");
        } else {
            try {
                localService.onMeasurementEnabled(this.appInfo);
                // Skipped when the remote call throws, so a failed call does not keep the
                // connection alive longer.
                this.service.scheduleInactivityDisconnect();
            } catch (RemoteException e) {
                this.service.getLogger().errorLogger.log("Failed to send measurementEnabled to the service", e);
            }
        }
    }
}
