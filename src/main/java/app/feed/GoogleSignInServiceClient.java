/*
 * Client for the remote sign-in service, built on SignInClientBase. The constructor derives its
 * own GoogleSignInOptions from the caller's options or from the defaults, stamps a fresh log
 * session id, and requests every scope from the client options. Those options then go out with the
 * service intent and with each sign-out or revoke call. The remaining overrides give the base
 * class the start action, service descriptor and binder wrapper to use.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Iterator;

public final class GoogleSignInServiceClient extends SignInClientBase {
    public final GoogleSignInOptions signInOptions;

    public GoogleSignInServiceClient(Context context, Looper looper, ClientOptions clientOptions, GoogleSignInOptions googleSignInOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 91, clientOptions, connectionCallbacks, onConnectionFailedListener);
        // A null options argument falls back to the no-argument builder instead of failing.
        GoogleSignInOptionsBuilder googleSignInOptionsBuilder = googleSignInOptions != null ? new GoogleSignInOptionsBuilder(googleSignInOptions) : new GoogleSignInOptionsBuilder();
        googleSignInOptionsBuilder.logSessionId = SessionIdGenerator.generate();
        // Each scope the client was configured with is requested on the builder, so signInOptions
        // reflects the ClientOptions scopes.
        if (!clientOptions.scopes.isEmpty()) {
            Iterator<Scope> it = clientOptions.scopes.iterator();
            while (it.hasNext()) {
                googleSignInOptionsBuilder.requestScopes(it.next());
            }
        }
        this.signInOptions = googleSignInOptionsBuilder.build();
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface. An in-process SignInServiceProxy is reused as is, and
        // any other binder is wrapped in a new SignInServiceProxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        return queryLocalInterface instanceof SignInServiceProxy ? (SignInServiceProxy) queryLocalInterface : new SignInServiceProxy(iBinder);
    }

    @Override
    public final Intent getServiceIntent() {
        return SignInCommon.buildSignInIntent(this.context, this.signInOptions);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    public final boolean requiresSignIn() {
        return true;
    }
}
