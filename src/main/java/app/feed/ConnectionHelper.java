/*
 * Receives callbacks from the sign-in client. A completed connection starts sign-in with a weakly
 * held response handler, and failures are handled under the SignInConnection's lock, where they
 * are either retried or reported.
 */
package app.feed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

/** Relays low level API connection events to {@link SignInConnection} for processing. */
public final class ConnectionHelper implements ConnectionCallbacks, OnConnectionFailedListener {
    public final SignInConnection client;

    /**
     * The byte parameter is not used.
     */
    public ConnectionHelper(SignInConnection client, byte unused) {
        this.client = client;
    }

    /**
     * Suspension is ignored here.
     */
    @Override
    public final void onConnectionSuspended(int cause) {}

    @Override
    public final void onConnected(Bundle connectionHint) {
        Preconditions.check(client.clientOptions);
        // The response comes back through WeakResponseHandler, which queues a SignInResponseTask
        // on the coordinator.
        Objects.requireNonNull(client.signInClient, "").signIn(new WeakResponseHandler(this.client));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        client.lock.lock();
        try {
            // A retryable failure disconnects and restarts the connection sequence; any other
            // failure is reported to the connection.
            if (this.client.shouldRetry(connectionResult)) {
                this.client.disconnect();
                this.client.continueConnecting();
            }
            else {
                this.client.reportFailure(connectionResult);
            }
        }
        finally {
            this.client.lock.unlock();
        }
    }

    /** A client's failure, with the API it belongs to, goes to the connection under its lock. */
    public final void onConnectionFailed(ConnectionResult result, Api<?> api, boolean allowAutoSignIn) {
        client.lock.lock();
        try {
            this.client.onConnectionFailed(result, api, allowAutoSignIn);
        }
        finally {
            this.client.lock.unlock();
        }
    }
}
