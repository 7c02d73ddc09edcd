package app.feed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** Client for the credentials (saved sign-in) service of Google Play services (service id 68). */
public final class CredentialsConnection extends SignInClientBase<IInterface> {
    public static final String SERVICE_DESCRIPTOR = "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";

    /** The options the client was built with; DEFAULT when none were given. */
    public final AuthOptions options;

    public CredentialsConnection(Context context, Looper looper, ClientOptions clientOptions, AuthOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 68, clientOptions, connectionCallbacks, onConnectionFailedListener);
        this.options = options != null ? options : AuthOptions.DEFAULT;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface(SERVICE_DESCRIPTOR);
        return local != null ? local : () -> iBinder;
    }

    @Override
    public final String getServiceDescriptor() {
        return SERVICE_DESCRIPTOR;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }
}
