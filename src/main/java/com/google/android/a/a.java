/*
 * Client wrapper around a remote IBinder. L sends a prepared request parcel as transaction code 1
 * and returns the reply parcel.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a implements IInterface
{
    public final IBinder L;
    public final String LB;
    
    public a(final IBinder binder) {
        this.L = binder;
        this.LB = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }
    
    @Override
    public final IBinder asBinder() {
        return this.L;
    }
    
    public final Parcel L(final Parcel parcel) {
        try {
            final Parcel obtain = Parcel.obtain();
            try {
                this.L.transact(1, parcel, obtain, 0);
                // readException throws any exception the remote side wrote; the request parcel is
                // recycled in every case, so callers must not reuse it.
                obtain.readException();
            }
            catch (RuntimeException ex) {
                obtain.recycle();
                throw ex;
            }
            finally {
                parcel.recycle();
            }
            return obtain;
        }
        catch (RemoteException ex) {
            // passed on unchecked, the method declares no RemoteException
            throw rethrow(ex);
        }
    }
    
    /**
     * Erasure makes the cast unchecked, so the RemoteException is thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
