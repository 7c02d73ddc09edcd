/*
 * Client-side wrapper for the remote sign-in service. Its calls send a request and only check the
 * reply for an exception.
 */
package app.feed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteSignInProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteSignInProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel createParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Both parcels are recycled whatever the outcome, and nothing from the reply is kept. An
     * exception written by the remote side is rethrown by readException, and any throwable,
     * including a checked RemoteException, leaves through rethrowUnchecked without being declared.
     */
    public final void transactAndCheck(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown
        // unchanged. The method never returns normally.
        throw (T) e;
    }
}
