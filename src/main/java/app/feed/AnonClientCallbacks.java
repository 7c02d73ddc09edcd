/*
 * Handles events from the authClient coordinator, which CompositeGoogleApiClient builds with this
 * object, and updates the owner's shared state under the owner's lock. Connect and failure
 * outcomes go into authResult before completeConnection re-evaluates the combined state.
 * Suspensions use the shared pendingDisconnect flag.
 */
package app.feed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class AnonClientCallbacks implements ConnectionEvents {
    public final CompositeGoogleApiClient owner;

    public AnonClientCallbacks(CompositeGoogleApiClient owner, byte b) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionStatusChanged(int cause, boolean expected) {
        this.owner.lock.lock();
        try {
            // The first event sets the flag and suspends anonClient. An event arriving while the
            // flag is set clears it and reports the disconnect once, which also clears both
            // results.
            if (this.owner.pendingDisconnect) {
                this.owner.pendingDisconnect = false;
                CompositeGoogleApiClient.onDisconnected(this.owner, cause, expected);
                return;
            }
            this.owner.pendingDisconnect = true;
            this.owner.anonClient.onConnectionSuspended(cause);
        } finally {
            this.owner.lock.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle arg) {
        this.owner.lock.lock();
        try {
            // A successful connect is stored as ConnectionResult.RESULT_SUCCESS, and completion is
            // re-evaluated.
            this.owner.authResult = ConnectionResult.RESULT_SUCCESS;
            this.owner.completeConnection();
        } finally {
            this.owner.lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult arg) {
        this.owner.lock.lock();
        try {
            this.owner.authResult = arg;
            this.owner.completeConnection();
        } finally {
            this.owner.lock.unlock();
        }
    }
}
