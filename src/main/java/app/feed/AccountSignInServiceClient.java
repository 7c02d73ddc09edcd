package app.feed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client of the account sign-in service (service id 44) that SignIn.API builds. It always needs a
 * signed-in account, and an in-process binder is used as it is.
 */
public final class AccountSignInServiceClient extends SignInClientBase<IInterface> implements SignInClientInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInService";

    public AccountSignInServiceClient(Context context, Looper looper, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 44, clientOptions, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final boolean requiresSignIn() {
        return true;
    }

    @Override
    public final String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.signin.service.START";
    }

    /** No account is kept by this build's client: nothing to clear. */
    @Override
    public final void clearAccount() {
    }

    /** No account is kept by this build's client, so the account is not saved. */
    @Override
    public final void saveAccount(SignInAccountAccessor account, boolean allTrustedServices) {
    }

    /**
     * This build has no sign-in service to bind, so the answer is always "not signed in": a
     * response carrying ConnectionResult SIGN_IN_REQUIRED (4) and no account.
     */
    @Override
    public final void signIn(SignInServiceCallbacks callbacks) {
        if (callbacks == null) {
            return;
        }
        com.google.android.gms.signin.internal.zak response = new com.google.android.gms.signin.internal.zak();
        response.L = new com.google.android.gms.common.ConnectionResult(4);
        callbacks.onResponse(response);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local != null ? local : new BinderProxy(binder, DESCRIPTOR);
    }
}
