/*
 * Pending sign-in call that asks the remote sign-in service to revoke access. doExecute sends one
 * transaction carrying a callback and the client's sign-in options, and the status comes back
 * later through RevokeAccessCallback.
 */
package app.feed;

import android.os.DeadObjectException;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public final class RevokeAccessOperation extends SignInApiCall {
    public RevokeAccessOperation(ApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final HasStatus L(Status status) {
        return status;
    }

    @Override // app.feed.ApiCallResult
    public final void doExecute(Client client) throws DeadObjectException {
        GoogleSignInServiceClient signInClient = (GoogleSignInServiceClient) client;
        RemoteSignInProxy remoteSignInProxy = (RemoteSignInProxy) signInClient.getService();
        RevokeAccessCallback revokeAccessCallback = new RevokeAccessCallback(this);
        GoogleSignInOptions googleSignInOptions = signInClient.signInOptions;
        // Request layout is the interface token, then the callback binder, then the options, sent
        // as transaction code 103.
        Parcel parcel = remoteSignInProxy.createParcel();
        SafeParcelWriter.writeStrongInterface(parcel, revokeAccessCallback);
        SafeParcelWriter.writeParcelable(parcel, googleSignInOptions);
        remoteSignInProxy.transactAndCheck(103, parcel);
    }
}
