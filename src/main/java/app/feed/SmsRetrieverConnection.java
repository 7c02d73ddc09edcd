package app.feed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** Client for the SMS retriever service of Google Play services (service id 126). */
public final class SmsRetrieverConnection extends SignInClientBase<IInterface> {
    public static final String SERVICE_DESCRIPTOR = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";

    public SmsRetrieverConnection(Context context, Looper looper, ClientOptions clientOptions, ConnectionCallbacksBase connectionCallbacksBase, ConnectionFailedCallback connectionFailedCallback) {
        super(context, looper, 126, clientOptions, connectionCallbacksBase, connectionFailedCallback);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface(SERVICE_DESCRIPTOR);
        // A remote binder is handed back as is; calls go through it with the descriptor above.
        return local != null ? local : () -> iBinder;
    }

    @Override
    public final String getServiceDescriptor() {
        return SERVICE_DESCRIPTOR;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
