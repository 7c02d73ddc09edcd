/*
 * Binder base whose onTransact routes calls to L. Codes in the user range first pass
 * SignatureGuard.enforceInterface with this binder's descriptor. Higher codes try Binder's own
 * handling and reach L only if it declines.
 */
package com.google.android.a;

import app.signing.SignatureGuard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class b extends Binder implements IInterface
{
    @Override
    public final IBinder asBinder() {
        return this;
    }
    
    public boolean L(final int n, final Parcel parcel, final Parcel parcel2) {
        throw null;
    }
    
    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        // codes above the last user transaction code go to Binder first
        if (n > 16777215) {
            final boolean onTransact = super.onTransact(n, parcel, parcel2, n2);
            if (onTransact) {
                return onTransact;
            }
        }
        else {
            SignatureGuard.enforceInterface(parcel, this.getInterfaceDescriptor());
        }
        // L's result tells the caller whether the transaction code was handled.
        return this.L(n, parcel, parcel2);
    }
}
