/*
 * Applies a sign-in response taken from the coordinator's queue. A full success stores the account
 * and continues connecting, and a nested failure is reported. An outer failure is retried or
 * reported, as shouldRetry decides.
 */
package app.feed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zau;
import com.google.android.gms.signin.internal.zak;

import java.util.Objects;

/** Process a response from the service. */
public final class SignInResponseTask extends ConnectionTask {
    public final SignInConnection client;
    public final zak response;

    public SignInResponseTask(ApiClientConnectionState connection, SignInConnection client, zak response) {
        super(connection);
        this.client = client;
        this.response = response;
    }

    @Override
    public final void execute() {
        // Responses are dropped unless isCurrentRequest(0) holds for the connection.
        if (!this.client.isCurrentRequest(0)) {
            return;
        }
        // Two results are checked: the outer one, then the one nested in the account response. The
        // account is stored only when isSuccess() passes for both.
        final ConnectionResult connectionResult = this.response.L;
        if (connectionResult.isSuccess()) {
            final zau resolveAccountResponse = Objects.requireNonNull(this.response.LB, "");
            final ConnectionResult connectionResult2 = resolveAccountResponse.L;
            if (connectionResult2.isSuccess()) {
                // Account, id token and granted scopes come from the nested response and are all
                // set before continueConnecting runs.
                this.client.signedIn = true;
                final SignInAccountAccessor requestAccount = Objects.requireNonNull(resolveAccountResponse.L(), "");
                this.client.account = requestAccount;
                this.client.idToken = resolveAccountResponse.LB;
                this.client.grantedScopes = resolveAccountResponse.LBL;
                this.client.continueConnecting();
            }
            else {
                final String value = String.valueOf(connectionResult2);
                final Exception ex = new Exception();
                // A failed nested result is reported directly, with no retry attempt.
                this.client.reportFailure(connectionResult2);
            }
        }
        else if (this.client.shouldRetry(connectionResult)) {
            // Same retry path as ConnectionHelper.onConnectionFailed: disconnect, then restart the
            // connection sequence.
            this.client.disconnect();
            this.client.continueConnecting();
        }
        else {
            this.client.reportFailure(connectionResult);
        }
    }
}
