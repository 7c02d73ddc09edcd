/*
 * Binder-side sign-in service with sign-out and revoke-access calls, each of which first checks
 * the calling UID with GmsPackageChecker. Sign-out only clears the cached preferences.
 * Revoke-access picks the saved options when an account is saved and clears local state. It then
 * starts a RevokeTokenTask with the stored refresh token or sends a RevokeAccessOperation to the
 * service. With no saved account it only signs out. Every path that reaches a result waits on it
 * through ResultWaiter before returning.
 */
package app.feed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;

public final class SignInServiceImpl extends SignInServiceStub {
    public final Context context;

    public SignInServiceImpl(Context context) {
        this.context = context;
    }

    private final void enforceCaller() {
        // A caller that fails the check gets a SecurityException before any stored data is
        // touched.
        if (!GmsPackageChecker.isGooglePlayServicesValid(this.context, Binder.getCallingUid())) {
            Binder.getCallingUid();
            throw new SecurityException("");
        }
    }

    @Override
    public final void signOut() {
        enforceCaller();
        GoogleSignInCache.getInstance(this.context).clear2();
    }

    @Override
    public final void revokeAccess() {
        enforceCaller();
        SignInPreferences preferences = SignInPreferences.getInstance(this.context);
        GoogleSignInAccount account = preferences.getSavedDefaultAccount();
        // Without a saved account the default options are used. With one, the saved options
        // replace them and must not be null.
        GoogleSignInOptions googleSignInOpt = GoogleSignInOptions.DEFAULT_SIGN_IN;
        if (account != null) {
            googleSignInOpt = preferences.getSavedDefaultOptions();
        }
        Context context2 = this.context;
        Objects.requireNonNull(googleSignInOpt, "");
        GoogleSignInClient googleSignInClient = new GoogleSignInClient(context2, googleSignInOpt);
        if (account != null) {
            ApiClient googleApiClient = googleSignInClient.asGoogleApiClient();
            Context context3 = googleSignInClient.getApplicationContext();
            // LB() == 3 selects the token path here and an immediately completed sign-out result
            // on the no-account path below.
            boolean revokeWithToken = googleSignInClient.LB() == 3;
            // The refresh token is read before clearAllData runs, because that call clears the
            // sign-in cache's stored preferences.
            String refreshToken = SignInPreferences.getInstance(context3).getFromStore("refreshToken");
            SignInCommon.clearAllData(context3);
            BasePendingResult result;
            if (revokeWithToken) {
                if (refreshToken == null) {
                    // Without a stored token, the result is a pending result already completed
                    // with the failed Status(4).
                    Status status = new Status(4);
                    Preconditions.checkNotNull(status, "Result must not be null");
                    Preconditions.checkArgument(!status.isSuccess(), "Status code must not be SUCCESS");
                    result = new StatusPendingResult<>(status);
                    result.L((HasStatus) status);
                } else {
                    RevokeTokenTask revokeTokenTask = new RevokeTokenTask(refreshToken);
                    // The token task runs on its own thread, and its pendingResult is what gets
                    // waited on below.
                    new Thread(revokeTokenTask).start();
                    result = revokeTokenTask.pendingResult;
                }
            } else {
                result = googleApiClient.enqueue(new RevokeAccessOperation(googleApiClient));
            }
            ResultWaiter.waitFor(result);
            return;
        }
        ResultWaiter.waitFor(SignInCommon.signOut(googleSignInClient.asGoogleApiClient(), googleSignInClient.getApplicationContext(), googleSignInClient.LB() == 3));
    }
}
