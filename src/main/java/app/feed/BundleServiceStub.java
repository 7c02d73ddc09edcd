/*
 * Server side of BundleService: for transaction code 1 it reads a Bundle, passes it to call, and
 * writes the result to the reply.
 */
package app.feed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleServiceStub extends com.google.android.a.b implements BundleService {

    @Override
    public final boolean L(int i, Parcel parcel, Parcel reply) {
        if (i != 1) {
            return false;
        }
        Bundle result = call(com.google.android.a.c.L(parcel, Bundle.CREATOR));
        reply.writeNoException();
        // A null result is sent as marker 0 with no payload; otherwise marker 1 precedes the
        // bundle.
        if (result == null) {
            reply.writeInt(0);
            return true;
        }
        reply.writeInt(1);
        result.writeToParcel(reply, 1);
        return true;
    }
}
