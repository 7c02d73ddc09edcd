/*
 * A Runnable that asks the connected measurement service for the app instance id and stores the
 * answer in a shared AtomicReference. The whole run holds that reference's monitor, so the notify
 * in the finally block is legal. The notify fires on every exit: success, no service, or a
 * RemoteException. A non-null id is also cached in the activity tracker and the analytics
 * preferences, and the idle-disconnect timer is then restarted.
 */
package app.feed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzk;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdTask implements Runnable {
    public final MeasurementServiceManager service;

    public final AtomicReference resultHolder;
    public final zzk appInfo;

    public AppInstanceIdTask(MeasurementServiceManager service, AtomicReference resultHolder, zzk appInfo) {
        this.service = service;
        this.resultHolder = resultHolder;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        synchronized (this.resultHolder) {
            try {
                MeasurementServiceInterface serviceInterface = this.service.service;
                if (serviceInterface == null) {
                    this.service.getLogger().errorLogger.log("Failed to get app instance id");
                    return;
                }

                // The reply goes into the holder before it is read back, so a waiter woken by the
                // notify sees the same value that was cached below.
                this.resultHolder.set(serviceInterface.getAppInstanceId(this.appInfo));
                String appInstanceId = (String) this.resultHolder.get();
                // A null reply leaves both caches untouched, but the holder is still overwritten
                // with null and the waiter is still woken.
                if (appInstanceId != null) {
                    this.service.getActivityTracker().cacheAppInstanceId(appInstanceId);
                    this.service.getAnalytics().appInstanceId.set(appInstanceId);
                }

                // Only a successful call reaches this line, so a RemoteException does not push
                // back the inactivity disconnect.
                this.service.scheduleInactivityDisconnect();
            } catch (RemoteException e) {
                this.service.getLogger().errorLogger.log("Failed to get app instance id", e);
            } finally {
                // Wakes the caller waiting on the holder.
                this.resultHolder.notify();
            }
        }
    }
}
