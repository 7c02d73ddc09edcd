/*
 * Client side of BundleService: call writes the interface token, a presence marker and the bundle
 * into a parcel, passes it to L, and reads a Bundle from the returned reply.
 */
package app.feed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleServiceProxy extends com.google.android.a.a implements BundleService {
    public BundleServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final Bundle call(Bundle bundle) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(LB);
        // Marker 1 says a bundle follows; bundle must not be null, since writeToParcel is called
        // on it.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = L(data);
        Bundle result = com.google.android.a.c.L(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
