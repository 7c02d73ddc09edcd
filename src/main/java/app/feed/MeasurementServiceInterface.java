package app.feed;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzk;
import com.google.android.gms.measurement.internal.zzo;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The analytics measurement service (IMeasurementService) as this process talks to it, locally or
 * through MeasurementServiceProxy.
 */
public interface MeasurementServiceInterface extends IInterface {
    String getAppInstanceId(zzk appInfo) throws RemoteException;

    void onAppLaunch(zzk appInfo) throws RemoteException;

    void logEvent(zzag event, zzk appInfo) throws RemoteException;

    void setUserAttribute(zzfv attribute, zzk appInfo) throws RemoteException;

    void setConditionalProperty(zzo property, zzk appInfo) throws RemoteException;

    void onMeasurementEnabled(zzk appInfo) throws RemoteException;

    /** Tells the service which screen is current; id 0 with no name or class clears it. */
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
