/*
 * Pending sign-in call that asks the remote sign-in service to sign out. It sends a
 * SignOutCallback and the client's options in one transaction, and the status comes back through
 * that callback.
 */
package app.feed;

import android.os.DeadObjectException;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public final class SignOutOperation extends SignInApiCall {
    public SignOutOperation(ApiClient googleApiClient) {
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
        SignOutCallback signOutCallback = new SignOutCallback(this);
        GoogleSignInOptions googleSignInOptions = signInClient.signInOptions;
        // Request layout is the interface token, then the callback binder, then the options, sent
        // as transaction code 102.
        Parcel parcel = remoteSignInProxy.createParcel();
        SafeParcelWriter.writeStrongInterface(parcel, signOutCallback);
        SafeParcelWriter.writeParcelable(parcel, googleSignInOptions);
        remoteSignInProxy.transactAndCheck(102, parcel);
    }
}
