/*
 * GMS client for the measurement service. It supplies the service descriptor, the start action and
 * a minimum APK version, and converts the returned binder into the service interface.
 */
package app.feed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends BaseGmsClient {
    public MeasurementServiceClient(Context context, Looper looper, GmsClientConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
        // Both callback arguments are checked for null before being handed to the base client.
        super(context, looper,  ConnectionManager.getInstance(context), AvailabilityChecker.instance, 93, Preconditions.checkNotNull(connectionCallbacks), Preconditions.checkNotNull(onConnectionFailedListener), null);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A binder in the same process that already implements the interface is returned directly;
        // otherwise calls go through a proxy over the binder.
        if(iBinder == null) {
            return null;
        }
        IInterface iface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (iface instanceof MeasurementServiceInterface) {
            return iface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
