/*
 * Base binder for in-process service objects that routes incoming calls to dispatchTransaction,
 * which subclasses override.
 */
package app.feed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.signing.SignatureGuard;

public class InterfaceBinder extends Binder implements IInterface {
    public InterfaceBinder(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Returning false by default reports every code as unhandled to the binder runtime.
     */
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        return false;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION. Higher codes are system transactions handled
        // first by Binder, and only unhandled ones fall through to dispatchTransaction. Codes in
        // the user range are first passed to SignatureGuard.enforceInterface with this binder's
        // descriptor.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            SignatureGuard.enforceInterface(parcel, getInterfaceDescriptor());
        }
        return dispatchTransaction(i, parcel, parcel2);
    }
}
