package app.signing;

import android.os.Parcel;

/**
 * Checks that an incoming binder transaction names the interface it is sent to; a parcel written
 * for another interface throws SecurityException.
 */
public final class SignatureGuard {
    private SignatureGuard() {
    }

    public static void enforceInterface(Parcel data, String descriptor) {
        data.enforceInterface(descriptor);
    }
}
