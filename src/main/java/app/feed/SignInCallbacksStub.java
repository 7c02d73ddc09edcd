/*
 * Binder endpoint for sign-in service callbacks. BinderStub checks the interface descriptor, then
 * dispatchTransaction decodes the Parcel payload of each known code, passing only the code 8
 * response to onResponse.
 */
package app.feed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BinderStub implements SignInServiceCallbacks {
    public SignInCallbacksStub() {
        // Incoming transactions below the system range must carry this exact descriptor.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only transaction 8 is dispatched; the other known transactions are read and ignored
    @Override
    public final boolean dispatchTransaction(final int which, final Parcel in, final Parcel out) {
        switch (which) {
            case 8: {
                // ParcelUtil.readParcelable reads the response with zak.CREATOR, and subclasses
                // receive it through onResponse.
                this.onResponse((zak) ParcelUtil.readParcelable(in, zak.CREATOR));
                break;
            }
            case 9: {
                // Reading the payload still consumes the Parcel, even though the value is then
                // discarded.
                final zai status = (zai) ParcelUtil.readParcelable(in, zai.CREATOR);
                break;
            }
            case 6: {
                final Status status2 = (Status) ParcelUtil.readParcelable(in, Status.CREATOR);
                break;
            }
            case 3: {
                final ConnectionResult connectionResult = (ConnectionResult) ParcelUtil.readParcelable(in, ConnectionResult.CREATOR);
                final zaa zaa = (zaa) ParcelUtil.readParcelable(in, com.google.android.gms.signin.internal.zaa.CREATOR);
                break;
            }
            case 4: {
                final Status status3 = (Status) ParcelUtil.readParcelable(in, Status.CREATOR);
                break;
            }
            case 7: {
                final Status status4 = (Status) ParcelUtil.readParcelable(in, Status.CREATOR);
                final GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelUtil.readParcelable(in, GoogleSignInAccount.CREATOR);
                break;
            }
            default: {
                // Unknown codes return false without writing a reply, so BinderStub reports the
                // call as not handled.
                return false;
            }
        }
        // Every handled code, including the ignored ones, writes an empty no-exception reply, so
        // the caller sees success.
        out.writeNoException();
        return true;
    }
}
