package app.feed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/**
 * The binder a sign-in operation hands to the sign-in service, which calls back with the
 * operation's status. Each subclass answers the one callback its operation expects; the others
 * are not meant to arrive.
 */
public abstract class AbstractStatusCallback extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks";

    public AbstractStatusCallback() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public void onSignOutComplete(Status status) {
        throw new UnsupportedOperationException();
    }

    public void onRevokeAccessComplete(Status status) {
        throw new UnsupportedOperationException();
    }
}
