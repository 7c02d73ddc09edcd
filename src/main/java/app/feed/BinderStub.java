/*
 * Base Binder that registers itself under a descriptor and routes incoming transactions to
 * dispatchTransaction, which subclasses override.
 */
package app.feed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.signing.SignatureGuard;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(final String stubInterfaceDescriptor) {
        // Attaching this object as the local interface lets queryLocalInterface with the same
        // descriptor return it directly.
        this.attachInterface(this, stubInterfaceDescriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply) {
        return false;
    }

    @Override
    public boolean onTransact(final int code, Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes above the user transaction range are handled by Binder first
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            // Lower codes must pass SignatureGuard.enforceInterface against this binder's
            // descriptor before any payload is read.
            SignatureGuard.enforceInterface(data, this.getInterfaceDescriptor());
        }
        return this.dispatchTransaction(code, data, reply);
    }
}
