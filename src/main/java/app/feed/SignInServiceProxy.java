package app.feed;

import android.os.IBinder;

/**
 * Client side of the sign-in service binder, under the ISignInService descriptor; sign-out and
 * revoke write their requests through it.
 */
public final class SignInServiceProxy extends RemoteSignInProxy {
    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }
}
