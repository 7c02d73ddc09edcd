package app.feed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzj;

/**
 * The binder the service broker answers getService through (IGmsCallbacks): code 1 hands over
 * the API's binder, code 3 the same with the connection info, code 2 an account validation this
 * client never asks for.
 */
public abstract class ServiceCallbacks extends Binder implements IInterface {
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";

    public ServiceCallbacks() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onAbort();

    public abstract void onPostInitComplete(int statusCode, IBinder service, Bundle params);

    public abstract void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder service, zzj connectionInfo);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > 3) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        int statusCode = data.readInt();
        if (code == 1) {
            IBinder service = data.readStrongBinder();
            Bundle params = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            onPostInitComplete(statusCode, service, params);
        } else if (code == 3) {
            IBinder service = data.readStrongBinder();
            zzj info = data.readInt() != 0 ? zzj.CREATOR.createFromParcel(data) : null;
            onPostInitCompleteWithConnectionInfo(statusCode, service, info);
        } else {
            onAbort();
        }
        reply.writeNoException();
        return true;
    }
}
