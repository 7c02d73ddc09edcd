package app.feed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

/** The service broker in the Play services process, reached through its binder. */
public final class ServiceBrokerProxy extends BinderProxy implements ServiceBroker {
    private static final int GET_SERVICE = 46;

    public ServiceBrokerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGmsServiceBroker");
    }

    @Override
    public void getService(ServiceCallbacks callbacks, GetServiceRequest request) throws RemoteException {
        Parcel data = createParcel();
        data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
        if (request != null) {
            data.writeInt(1);
            GetServiceRequestCreator.writeToParcel(request, data, 0);
        } else {
            data.writeInt(0);
        }
        transactAndCheck(GET_SERVICE, data).recycle();
    }
}
