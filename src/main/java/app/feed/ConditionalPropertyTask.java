package app.feed;

import com.google.android.gms.measurement.internal.zzk;
import com.google.android.gms.measurement.internal.zzo;

/**
 * Sends a conditional user property to the service. When the property was already stored in the
 * local database it goes out with the stored records, so it is not passed a second time.
 */
public final class ConditionalPropertyTask implements Runnable {
    public final MeasurementServiceManager service;
    public final boolean storedLocally;
    public final zzo property;
    public final zzk appInfo;

    public ConditionalPropertyTask(MeasurementServiceManager service, boolean storedLocally, zzo property, zzk appInfo) {
        this.service = service;
        this.storedLocally = storedLocally;
        this.property = property;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        MeasurementServiceInterface serviceInterface = service.service;
        if (serviceInterface == null) {
            service.getLogger().errorLogger.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        service.sendToService(serviceInterface, storedLocally ? null : property, appInfo);
        // Only a call that reached the service re-arms the idle disconnect.
        service.scheduleInactivityDisconnect();
    }
}
